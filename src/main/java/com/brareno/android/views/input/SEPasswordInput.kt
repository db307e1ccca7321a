package com.brareno.android.views.input

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.View
import androidx.annotation.RequiresApi

/**
 * Input field that shows / hides the password field
 */
class SEPasswordInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SETextInput(context, attrs, defStyleAttr) {

    init {
        // Password input type
        binding.tietSEInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

        // Setup eye icon to show/hide password
        binding.tilInputLayout.isPasswordVisibilityToggleEnabled = true
        // Masks the typed characters. The password input type switches the field to a monospace
        // font, so the default typeface is set back.
        binding.tietSEInput.transformationMethod = PasswordTransformationMethod()
        binding.tietSEInput.typeface = Typeface.DEFAULT
    }

    /**
     * Autofill hints exist only from API 26, so this runs only on Android O and later.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun configureAutoFill() {
        binding.tietSEInput.setAutofillHints(View.AUTOFILL_HINT_PASSWORD)

        // Setting informs Autofill that element must be considered on autofill operations
        binding.tietSEInput.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES
    }
}
