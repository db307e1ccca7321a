/*
 * Builds a row with a title, a subtitle and a SwitchCompat, inflated from
 * view_switch_with_subtitle. The constructor binds the three views and fills both texts from the
 * title and subtitle attributes. createToggleItem builds one in code, then sets its texts, checked
 * state and listener.
 */
package com.brareno.android.views.switchwithsubtitle

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.brareno.android.views.R

class SwitchWithSubtitle : ConstraintLayout {

    lateinit var tvTitle: TextView
    lateinit var tvSubtitle: TextView
    lateinit var swToggle: SwitchCompat

    /**
     * Delegates with null attrs, so no layout attributes supply the texts.
     */
    constructor(context: Context): this(context, null)

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        val view = LayoutInflater.from(context).inflate(R.layout.view_switch_with_subtitle, this, true)

        view.run {
            tvTitle = findViewById(R.id.tvToggleTitle)
            tvSubtitle = findViewById(R.id.tvToggleSubTitle)
            swToggle = findViewById(R.id.swToggle)
        }

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SwitchWithSubtitle)

        tvTitle.text = typedArray.getString(R.styleable.SwitchWithSubtitle_title)
        tvSubtitle.text = typedArray.getString(R.styleable.SwitchWithSubtitle_subtitle)

        typedArray.recycle()
    }

    companion object {
        fun createToggleItem(
            context: Context,
            title: String,
            subTitle: String,
            setOn: Boolean,
            toggleHandler: CompoundButton.OnCheckedChangeListener): SwitchWithSubtitle {
            val toggle = SwitchWithSubtitle(context)
            toggle.tvTitle.text = title
            toggle.tvSubtitle.text = subTitle
            // isChecked is set before the listener is attached, so the handler does not fire for
            // the initial state.
            toggle.swToggle.isChecked = setOn
            toggle.swToggle.setOnCheckedChangeListener(toggleHandler)
            return toggle
        }
    }
}
