/*
 * A ViewPager whose swipe paging can be switched off at runtime, by refusing touch events in both
 * the intercept and handling phases.
 */
package com.brareno.android.views.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class DisableableViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {
    private var isPagingEnabled = true

    override fun onTouchEvent(event: MotionEvent) =
        if (isPagingEnabled) {
            super.onTouchEvent(event)
        } else
            false

    /**
     * Returning false here means the pager never steals gestures from its children, so they still
     * receive touches while paging is off.
     */
    override fun onInterceptTouchEvent(event: MotionEvent) =
        if (isPagingEnabled) {
            super.onInterceptTouchEvent(event)
        } else
            false

    fun setPagingEnabled(enabled: Boolean) {
        isPagingEnabled = enabled
    }
}
