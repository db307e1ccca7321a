/*
 * Fills a TextView with help text that ends in a tappable link. The text comes from string
 * resources, the link part is colored with the accent color and bound to a click span, and a tap
 * opens the given URL in a Chrome custom tab.
 */
package com.brareno.android.app.utils.teams

import android.content.Context
import android.net.Uri
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.brareno.android.app.R
import com.brareno.android.core.utils.ExternalUrlUtilsHelper
import com.brareno.android.utils.spans.getLinkSpannableString

fun TextView.setHelpLink(userHelpUrl: String) {
    val span: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            // The URL is parsed on each tap, not when the link is set, so a bad URL only surfaces
            // when the user taps.
            val articleLink = Uri.parse(userHelpUrl)
            ExternalUrlUtilsHelper.launchChromeCustomTab(context, articleLink)
        }
    }

    text = getHelpSpannable(context, span)
    // Without LinkMovementMethod, the TextView would not pass touches to the ClickableSpan, and
    // the link would show but do nothing.
    movementMethod = LinkMovementMethod.getInstance()
}

/**
 * addLineBreak picks the "break" variant of the leading text. The only caller in this file,
 * setHelpLink, never passes it, so it is false here.
 */
private fun getHelpSpannable(context: Context,
                             span: ClickableSpan,
                             addLineBreak: Boolean = false): SpannableString {
    val textBefore = StringBuilder().apply {
        append(if (addLineBreak) {
            context.getString(R.string.favorites_help_before_link_break)
            } else {
            context.getString(R.string.favorites_help_before_link)
            })
        // The space keeps the leading text and the link words apart in the joined string.
        append(" ")
    }.toString()

    val articleLink = context.getString(R.string.favorites_help_article_link)
    val finalString = textBefore + articleLink

    return getLinkSpannableString(
        span,
        finalString,
        articleLink,
        ContextCompat.getColor(context, R.color.colorAccent)
    )
}
