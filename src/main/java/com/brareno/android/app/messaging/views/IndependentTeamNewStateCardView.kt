/*
 * Card view that inflates its own layout with a title, description, action button and logo. When
 * it is built from XML with an attribute set, it fills those views from its styleable attributes.
 * Callers attach behaviour to the button afterwards through setButtonListener.
 */
package com.brareno.android.app.messaging.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import com.brareno.android.app.R
import com.brareno.android.app.databinding.ViewIndependentTeamsNewStateCardBinding

class IndependentTeamNewStateCardView : CardView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Missing string attributes become empty text. A missing logo leaves the layout's own
        // image in place.
        context.obtainStyledAttributes(attrs, R.styleable.IndependentTeamNewStateCardView, 0, 0).apply {
            val title = getString(R.styleable.IndependentTeamNewStateCardView_icb_title) ?: ""
            val description = getString(R.styleable.IndependentTeamNewStateCardView_icb_description) ?: ""
            val action = getString(R.styleable.IndependentTeamNewStateCardView_icb_button_title) ?: ""
            val icon = getDrawable(R.styleable.IndependentTeamNewStateCardView_icb_logo)
            // The values are already copied out, so the typed array can be recycled before the
            // views are filled.
            recycle()
            setAttrsValues(title, description, action, icon)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Kotlin runs this initializer after the super call but before any secondary constructor body,
     * so the attribute-reading constructor can already write to these views.
     */
    private val binding = ViewIndependentTeamsNewStateCardBinding.inflate(getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this, true)

    fun setButtonListener(buttonClickListener: () -> Unit) {
        // Each call replaces the button's previous click listener.
        binding.bAction.setOnClickListener { buttonClickListener() }
    }

    private fun setAttrsValues(title: String, description: String, action: String, logo: Drawable?) = with(binding) {
        tvCardTitle.apply {
            text = title
        }
        tvCardDescription.apply {
            text = description
        }
        bAction.apply {
            text = action
        }
        logo?.let { ivCardLogo.setImageDrawable(it) }
    }

}
