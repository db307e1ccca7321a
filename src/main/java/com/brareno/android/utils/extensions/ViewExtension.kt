@file:JvmName("ViewExtension")

package com.brareno.android.utils.extensions

import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding2.view.RxView
import com.brareno.android.utils.Device

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

fun View.throttleClick(listener: (Any) -> Unit) {

    // Only the first click in each 1000 ms window reaches the listener; later taps are dropped.
    RxView.clicks(this)
        .throttleFirst(1000, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { listener(it) }

}

fun View.changeTouchableArea(paddingDp: Float) {
    val pixels = Device.convertDpToPixel(paddingDp).toInt()
    // Fails unless the view is already attached under a View parent.
    val parentView = parent as View
    // The parent delegates touches within the enlarged rect to this view
    parentView.post {
        val rect = Rect()
        // Posted so bounds are read after layout; earlier they can still be zero.
        getHitRect(rect);
        rect.top -= pixels
        rect.bottom += pixels
        rect.left -= pixels
        rect.right += pixels
        // A parent holds only one delegate, so this replaces any set by a sibling.
        parentView.touchDelegate = TouchDelegate(rect, this)
    }
}

/**
 * Will set the view visibility to VISIBLE if [isVisible] is true, GONE if [isVisible] is false
 */
fun View.setVisibility(isVisible: Boolean) {
    // False uses GONE, so the view also gives up its layout space.
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

/**
 * Determines whether the visibility of the view is set to VISIBLE
 * Will set the view visibility to VISIBLE or GONE based on provided boolean value
 */
var View.visible: Boolean
    get() = visibility == View.VISIBLE
    set(visible) {
        visibility = if (visible) View.VISIBLE else View.GONE
    }

// Call forms of [visible] used by many files; own JVM names, as the property's accessors hold theirs.
@JvmName("setVisibleCall")
fun View.setVisible(visible: Boolean) { this.visible = visible }

@JvmName("getVisibleCall")
fun View.getVisible(): Boolean = visible

/**
 * Extension on [EditText] to add a TextWatcher for invoking a listener when
 * the text of the view is altered.
 */
fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            // A null editable is passed on as the string "null", not an empty string.
            afterTextChanged.invoke(editable.toString())
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
    })
}

/**
 * Extension on [EditText] to add a TextWatcher for invoking a listener when
 * the text of the view is changed.
 */
fun EditText.onTextChanged(onTextChanged: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // count is 0 for pure deletions, so clearing or backspacing never notifies.
            if (count > 0) {
                onTextChanged.invoke(s.toString())
            }
        }

        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    })
}

fun RecyclerView.expandForZeroState(zeroStateVisible: Boolean) {
    val newHeight = if (zeroStateVisible) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
    if (layoutParams.height != newHeight) {
        layoutParams.height = newHeight
    }
}


/**
 * A null receiver or null editable both give an empty string.
 */
val EditText?.safeText: String
    get() = this?.editableText?.toString().orEmpty()

// Call form of [safeText]; own JVM name, as the property's getter holds getSafeText.
@JvmName("safeTextCall")
fun EditText?.getSafeText(): String = safeText
