/*
 * Builds a labelled text input by inflating a layout with a label, an input field and an
 * explanation line, adding it as this layout's only child and configuring it from XML attributes.
 * Callers read the field through the text property or through lazily created Rx streams of text
 * changes, focus changes and editor actions. Callers change its look with setLabel, setExplanation
 * and setValidationError, which switches between an alert and a neutral colour and border loaded
 * during construction. Subclasses reach the field through binding and can override
 * configureAutoFill.
 */
package com.brareno.android.views.input

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent
import com.brareno.android.views.R
import com.brareno.android.views.databinding.ViewSeInputFieldBinding
import io.reactivex.Observable

open class SETextInput @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // Created lazily because the binding is only inflated in init
    val textObservable: Observable<CharSequence> by lazy { RxTextView.textChanges(binding.tietSEInput) }
    /**
     * Each lazy stream is created on first access and that same instance is returned afterwards.
     */
    val focusObservable: Observable<Boolean> by lazy { RxView.focusChanges(binding.tietSEInput) }
    val editorActionsObservable: Observable<TextViewEditorActionEvent> by lazy { RxTextView.editorActionEvents(binding.tietSEInput) }

    /**
     * Unlike setInputValue, the setter accepts null.
     */
    var text: CharSequence?
        get() = binding.tietSEInput.text
        set(value) { binding.tietSEInput.setText(value) }

    /**
     * Assigned first in init, because every other member reads the field through it.
     */
    protected lateinit var binding: ViewSeInputFieldBinding

    /**
     * Zero and null until init loads them after initView.
     */
    private var validationErrorColor = 0
    private var validationGoodColor = 0
    private var inputErrorBackground: Drawable? = null
    private var inputGoodBackground: Drawable? = null

    init {
        // Inflated without a parent, so addView supplies the layout params: full width and wrapped
        // height.
        binding = ViewSeInputFieldBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        addView(binding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        initView(context, attrs)
        validationErrorColor = ContextCompat.getColor(context, R.color.color_alert)
        validationGoodColor = ContextCompat.getColor(context, R.color.color_content_inverse_light)
        inputErrorBackground = ContextCompat.getDrawable(context, R.drawable.border_1dp_alert)
        inputGoodBackground = ContextCompat.getDrawable(context, R.drawable.border_1dp_gray_light)
    }

    private fun initView(ctx: Context, attrs: AttributeSet?) {

        // Recycled at the end of initView once every attribute has been read.
        val a = ctx.obtainStyledAttributes(attrs, R.styleable.SETextInput)

        // Absent attributes leave the label and explanation untouched, while blank ones hide them.
        a.getString(R.styleable.SETextInput_se_input_label)?.let {
            setLabel(it)
        }

        a.getString(R.styleable.SETextInput_se_input_explanation)?.let {
            setExplanation(it)
        }

        a.getInt(R.styleable.SETextInput_se_ime_options, EditorInfo.IME_ACTION_NEXT).let {
            binding.tietSEInput.imeOptions =  it
        }

        a.getInt(R.styleable.SETextInput_se_input_type, InputType.TYPE_CLASS_TEXT).let {
            binding.tietSEInput.inputType = it
        }

        // Only zero versus nonzero is checked, and any nonzero value turns on the same autofill
        // setup.
        val autofillType = a.getInt(R.styleable.SETextInput_se_autofill_type, 0)
        if (autofillType != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            configureAutoFill()
        }

        a.recycle()
    }

    /**
     * Called from the base init block, before a subclass's own properties are initialized, so an
     * override must not rely on them.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    protected open fun configureAutoFill() {
        binding.tietSEInput.setAutofillHints(View.AUTOFILL_HINT_USERNAME)
        binding.tietSEInput.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES
    }

    fun setInputValue(value: String) {
        binding.tietSEInput.setText(value)
    }

    fun setInputType(type: Int) {
        binding.tietSEInput.inputType = type
    }

    /**
     * GONE removes the line's space entirely when the text is blank.
     */
    fun setExplanation(explanation: String) {
        binding.tvSEInputExplanation.text = explanation
        binding.tvSEInputExplanation.visibility = if (explanation.isNotBlank()) View.VISIBLE else View.GONE
    }

    fun setLabel(label: String) {
        binding.tvSEInputLabel.text = label
        binding.tvSEInputLabel.visibility = if (label.isNotBlank()) View.VISIBLE else View.GONE
    }

    /**
     * Both branches set the colour and the background, so repeated calls switch cleanly in either
     * direction.
     */
    fun setValidationError(error: Boolean) {
        if (error) {
            binding.tvSEInputExplanation.setTextColor(validationErrorColor)
            binding.tietSEInput.background = inputErrorBackground
        } else {
            binding.tvSEInputExplanation.setTextColor(validationGoodColor)
            binding.tietSEInput.background = inputGoodBackground
        }
    }

    /**
     * A TextView holds one editor-action listener, so this call and a subscription to
     * editorActionsObservable replace each other.
     */
    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener) {
        binding.tietSEInput.setOnEditorActionListener(listener)
    }
}
