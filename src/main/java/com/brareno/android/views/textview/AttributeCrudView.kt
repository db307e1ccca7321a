/*
 * Inflates its layout once at construction and attaches it to itself. setLabel and setValue write
 * straight into that layout, and callers read or watch the entry through valueView because no
 * value getter is offered.
 */
package com.brareno.android.views.textview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.brareno.android.views.databinding.ViewCrudAttributeBinding
import com.google.android.material.textfield.TextInputEditText

/**
 * An editable attribute: its label is the field's hint, and [valueView] holds the value.
 */
class AttributeCrudView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Passing this with attachToRoot true makes the inflated layout this view's child; as a
     * property initialiser it runs before any setter can be called.
     */
    private val binding = ViewCrudAttributeBinding.inflate(LayoutInflater.from(context), this, true)

    val valueView: TextInputEditText
        get() = binding.etValue

    fun setLabel(label: String) {
        binding.tilLabel.hint = label
    }

    fun setValue(value: String) {
        // setText replaces the whole entry, and any text watchers added through valueView see the
        // change.
        binding.etValue.setText(value)
    }
}
