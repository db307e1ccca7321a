/*
 * Stacks a label over a value in a vertical LinearLayout. Both properties read and write the two
 * inflated text views directly, so no copy of either string is kept here.
 */
package com.brareno.android.views.textview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.brareno.android.views.databinding.ViewAttributeTextViewBinding

/**
 * A label above its value, read only.
 */
class AttributeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding: ViewAttributeTextViewBinding

    init {
        orientation = VERTICAL
        // The orientation is set before inflating, and the two-argument inflate attaches the views
        // directly to this layout.
        binding = ViewAttributeTextViewBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * The getter reads the text view each time, so text set on that view by any other route is
     * returned too.
     */
    var label: String
        get() = binding.tvLabel.text.toString()
        set(value) {
            binding.tvLabel.text = value
        }

    var value: String
        get() = binding.tvValue.text.toString()
        set(value) {
            binding.tvValue.text = value
        }
}
