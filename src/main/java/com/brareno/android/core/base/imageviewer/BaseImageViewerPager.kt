/*
 * ViewPager that treats an IllegalArgumentException from its own touch interception as "do not
 * intercept" instead of letting it propagate.
 */
package com.brareno.android.core.base.imageviewer

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class BaseImageViewerPager : ViewPager {
    constructor(context: Context) : super(context) {}

    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs) {
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        var intercept = false
        try {
            // On failure intercept stays false, so the event goes on to the child view.
            intercept = super.onInterceptTouchEvent(ev)
        } catch (ignored: IllegalArgumentException) {
            // Don't intercept when the pager fails on this event
        }
        return intercept
    }
}
