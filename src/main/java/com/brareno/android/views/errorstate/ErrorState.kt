/*
 * A ConstraintLayout that inflates the error-state layout into itself when it is built. It has
 * setters for the explanation text and for the click action of the call-to-action view. Each
 * setter finds its child view by id every time it is called.
 */
package com.brareno.android.views.errorstate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brareno.android.views.R

class ErrorState : ConstraintLayout {

    constructor(context: Context) : super(context){
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    private fun init(context: Context?) {
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the inflated views become children of this layout.
        inflater.inflate(R.layout.view_content_error_state, this, true)
    }

    fun setErrorExplanation(messageExplanation:String){
        findViewById<TextView>(R.id.tvErrorStateExplanation).text = messageExplanation
    }

    fun setCTAListener(listener: () -> Unit){
        findViewById<TextView>(R.id.tvCTAButton).setOnClickListener {
            listener()
        }
    }
}
