/*
 * A zero-state panel: it reads icon, title, explanation, layout size and call-to-action settings
 * from XML attributes, then inflates one of two layouts and fills its views. Attribute fields must
 * be set before init runs, because init reads them once when it fills the views. The context-only
 * constructor skips attribute reading, so it gets the regular layout, null texts and no
 * call-to-action. After construction, the public setters write straight to the inflated views by
 * resource id.
 */
package com.brareno.android.views.zerostate

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.brareno.android.views.R

class ZeroState : ConstraintLayout {

    var title: String? = null
    var icon: Drawable? = null
    private var explanation: String? = null
    private var smallLayout: Boolean = false
    private var showCTA = false
    private var ctaText: String? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) :
            super(context, attrs) {

        // Each unset attribute leaves its default: getString and getDrawable give null, and the
        // booleans fall back to false.
        context?.theme?.obtainStyledAttributes(attrs, R.styleable.ZeroState, 0, 0)?.run {
            try {
                icon = getDrawable(R.styleable.ZeroState_zero_state_icon)
                title = getString(R.styleable.ZeroState_zero_state_title)
                explanation = getString(R.styleable.ZeroState_zero_state_explanation)
                smallLayout = getBoolean(R.styleable.ZeroState_zero_state_small, false)
                showCTA = getBoolean(R.styleable.ZeroState_zero_state_show_cta, false)
                ctaText = getString(R.styleable.ZeroState_zero_state_cta_text)
            } finally {
                // Done in finally so the TypedArray is released even if a read throws.
                recycle()
            }
        }
        // Called after the attribute block, so smallLayout has its final value when the layout is
        // chosen.
        init(context)
    }

    private fun init(context: Context?) {
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // For example, zero_state_small="true" inflates the small layout. Both layouts need the
        // same view ids, or the lookups below fail.
        val layoutResId = if (smallLayout)
            R.layout.view_content_zero_state_small else
            R.layout.view_content_zero_state
        inflater.inflate(layoutResId, this, true)
        findViewById<TextView>(R.id.tvZeroStateTitle).text = title
        findViewById<TextView>(R.id.tvZeroStateExplanation).text = explanation
        findViewById<ImageView>(R.id.ivZeroStateIcon).setImageDrawable(icon)
        // When showCTA is false, the button keeps whatever visibility the inflated layout gives
        // it.
        if (showCTA) {
            findViewById<TextView>(R.id.tvCTAButton).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvCTAButton).text = ctaText
        }
    }

    /**
     * These setters take resource ids and update only the views, not the title or icon fields.
     */
    fun setTitleString(@StringRes title: Int) {
        findViewById<TextView>(R.id.tvZeroStateTitle)?.setText(title)
    }

    fun setDescriptionString(@StringRes description: Int) {
        findViewById<TextView>(R.id.tvZeroStateExplanation)?.setText(description)
    }

    fun setIconRes(@DrawableRes iconRes: Int) {
        findViewById<ImageView>(R.id.ivZeroStateIcon)?.setImageResource(iconRes)
    }

    fun setCTAListener(listener: () -> Unit) {
        findViewById<TextView>(R.id.tvCTAButton).setOnClickListener {
            listener.invoke()
        }
    }

    fun setCTAText(@StringRes textRes: Int) {
        findViewById<TextView>(R.id.tvCTAButton).setText(textRes)
    }
}
