/*
 * Shows a label with an arrow, inflated from view_scroll_back_button, and lets callers animate the
 * whole button in or out while the arrow turns between down and up. init binds labelView and
 * arrowView once at construction. animateVisibility reads the current visibility and arrow
 * rotation to choose its start and end values. The scale animator's listener sets and clears
 * isAnimating, so calls that arrive while it runs are dropped, not queued.
 */
package com.brareno.android.views.scrollbackbutton

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.brareno.android.views.R

class ScrollBackButton : FrameLayout {
    companion object {
        private const val QUICK_ANIMATION = 50L
        private const val SLOW_ANIMATION = 200L
        private const val ARROW_UP = 180f
        private const val ARROW_DOWN = 0f
        private const val ZERO_SCALE = 0f
        private const val FULL_SCALE = 1f
    }

    private lateinit var labelView: TextView
    private lateinit var arrowView: View
    private var isAnimating = false

    /**
     * Built from code without attributes, so the label stays empty until setText is called.
     */
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet? = null) {
        //set up view
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.view_scroll_back_button, this, true)
        labelView = view.findViewById(R.id.tvLabel)
        arrowView = view.findViewById(R.id.ivArrow)

        if (attrs != null) {
            val ta: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.ScrollBackButton)

            // Only android:text is read from the styleable; without that attribute the label gets
            // null text.
            labelView.text = ta.getText(R.styleable.ScrollBackButton_android_text)

            ta.recycle()
        }
    }

    fun setText(label: String) {
        labelView.text = label
    }

    //Animate Visibility and Arrow Rotation
    fun animateVisibility(visible: Boolean, showUp: Boolean = true) {
        val isShowing = visibility == VISIBLE
        val isArrowUp = arrowView.rotation == ARROW_UP
        // Returns early when both visibility and arrow direction already match the request.
        // Rotation is compared exactly with 180, so an arrow at any other angle counts as not up.
        if (isShowing == visible && isArrowUp == showUp) {
            return
        }
        if (isAnimating) {
            return
        }

        // Example: hiding a shown button scales from 1 to 0, and showing a GONE one scales from 0
        // to 1. The same pair drives scaleX, so both axes shrink or grow together.
        val startScaleY = if (isShowing) FULL_SCALE else ZERO_SCALE
        val newScaleY = if (visible) FULL_SCALE else ZERO_SCALE
        val startAngle = arrowView.rotation
        val newAngle: Float = if (showUp) ARROW_UP else ARROW_DOWN

        val scaleYAnimator = ObjectAnimator.ofFloat(this, "scaleY", startScaleY, newScaleY).setDuration(QUICK_ANIMATION)
        scaleYAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)

                // Made visible before scaling starts so a growing button can be seen; the final
                // visibility is only applied in onAnimationEnd.
                visibility = View.VISIBLE

                isAnimating = true
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)

                visibility = if (visible) View.VISIBLE else View.GONE

                isAnimating = false

                scaleYAnimator.removeAllListeners()
            }
        })

        val current = AnimatorSet()

        current.play(scaleYAnimator)
            .with(ObjectAnimator.ofFloat(this, "scaleX", startScaleY, newScaleY).setDuration(QUICK_ANIMATION))
            .with(ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.ivArrow), "rotation", startAngle, newAngle).setDuration(SLOW_ANIMATION))

        current.start()
    }
}
