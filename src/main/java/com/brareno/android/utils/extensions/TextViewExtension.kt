@file:JvmName("TextViewExtension")

package com.brareno.android.utils.extensions

import android.view.View
import android.widget.TextView

/**
 * Will set the view visibility to GONE if the text is null or blank
 * Will set a TextView's text if it is non-null and non-blank
 *
 * @param text the text to be shown
 */
fun TextView.setTextOrHide(text: String?) {
    if (text.isNullOrBlank()) {
        visibility = View.GONE
        return
    }
    // Restored because an earlier blank text may have hidden the view.
    visibility = View.VISIBLE
    this.text = text
}
