/*
 * Turns web addresses in a TextView into links whose clicks go to the given callback. It first
 * linkifies the view's own text. Then it swaps every URLSpan found there for a ChromeTabsUrlSpan
 * over the same range. The transformed text is the view's buffer, not the source argument.
 */
package com.brareno.android.utils.url

import android.graphics.Rect
import android.text.Spannable
import android.text.method.TransformationMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View
import android.widget.TextView

/**
 * Creates custom tabs UI with the ChromeTabsUrlSpan
 */
class UrlTransformationMethod(val messageWithUrlClicked: (url: String) -> Unit) : TransformationMethod {

    override fun getTransformation(source: CharSequence, view: View): CharSequence? {
        if (view is TextView) {
            val textView = view
            // addLinks works on the TextView's current text rather than on the source passed in,
            // and it adds URLSpans for web URLs.
            Linkify.addLinks(textView, Linkify.WEB_URLS)

            // If the view's text is not Spannable, no spans are swapped and the source comes back
            // unchanged.
            if (textView.text is Spannable) {
                val buffer = textView.text as Spannable
                val spans = buffer.getSpans(0, textView.length(), URLSpan::class.java)

                var i = spans.size - 1
                while (i >= 0) {
                    val span = spans[i]
                    // Start, end and URL are read before removeSpan, since a removed span no
                    // longer has a position in the buffer.
                    val start = buffer.getSpanStart(span)
                    val end = buffer.getSpanEnd(span)
                    val url = span.url
                    buffer.removeSpan(span)
                    buffer.setSpan(ChromeTabsUrlSpan(messageWithUrlClicked, url), start, end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    i--
                }
                return buffer
            }
        }
        // Views that are not a TextView also get their source back untouched.
        return source
    }

    /**
     * Focus changes have no effect on the transformed text.
     */
    override fun onFocusChanged(view: View, sourceText: CharSequence, focused: Boolean,
                       direction: Int, previouslyFocusedRect: Rect?) {
        // not implemented
    }
}
