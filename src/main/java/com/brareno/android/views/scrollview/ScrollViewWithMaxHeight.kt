package com.brareno.android.views.scrollview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView

/**
 * A ScrollView that grows with its content up to [maxHeight] pixels, then scrolls. A max height
 * of 0 or less means no limit; the default is a third of the screen's height.
 */
class ScrollViewWithMaxHeight @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ScrollView(context, attrs) {

    var maxHeight: Int = resources.displayMetrics.heightPixels / 3

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val parentMode = View.MeasureSpec.getMode(heightMeasureSpec)
        val heightSpec = if (maxHeight > 0 && parentMode != View.MeasureSpec.EXACTLY) {
            val limit = if (parentMode == View.MeasureSpec.AT_MOST) {
                minOf(maxHeight, View.MeasureSpec.getSize(heightMeasureSpec))
            } else {
                maxHeight
            }
            View.MeasureSpec.makeMeasureSpec(limit, View.MeasureSpec.AT_MOST)
        } else {
            heightMeasureSpec
        }
        super.onMeasure(widthMeasureSpec, heightSpec)
    }
}
