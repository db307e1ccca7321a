/*
 * Builds styled text: whole strings in bold, one bold substring inside a longer string, and a
 * string with one underlined, coloured, clickable stretch. Each builder returns a new spannable
 * object and leaves its input unchanged. If the target text is not found, the result is the plain
 * text with no spans.
 */
package com.brareno.android.utils.spans

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.annotation.StringRes

fun getBoldSpannableString(context: Context, @StringRes resourceId: Int): SpannableString {
    val boldSpan = StyleSpan(Typeface.BOLD)
    val s = SpannableString(context.getString(resourceId))
    // The bold span covers the whole resource string, from 0 to its length.
    s.setSpan(boldSpan, 0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    return s
}

fun getBoldSpannableString(string: String): SpannableString {
    val boldSpan = StyleSpan(Typeface.BOLD)
    val s = SpannableString(string)
    s.setSpan(boldSpan, 0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    return s
}

fun replaceSubstringSpanWithBold(fullString: String, subString: String): SpannableStringBuilder {
    // If the substring is absent, plain text with no bold comes back.
    if (!fullString.contains(subString)) return SpannableStringBuilder(fullString)
    // substringBefore and substringAfter split at the first occurrence, so only that one is
    // bolded: "a b a" with "a" gives a bold "a" followed by " b a".
    val before = fullString.substringBefore(subString)
    val after = fullString.substringAfter(subString)

    val style = SpannableStringBuilder()

    //first bit is before
    style.append(before)
    //second bit is bold
    style.append(getBoldSpannableString(subString))
    //third bit is after
    style.append(after)

    return style
}

/**
 * Augment a string to a partially hyper-linked SpannableString
 */
fun getLinkSpannableString(clickableSpan: ClickableSpan, fullText: String, linkText: String, color: Int): SpannableString {

    val s = SpannableString(fullText)
    // indexOf finds only the first match. For "Read terms now" and "terms" the start is 5, so the
    // end computed below is 10.
    val startIndexOfLink = fullText.indexOf(linkText)
    // When the link text is absent, the string comes back with no underline, colour or click
    // handling.
    if (startIndexOfLink < 0) return s
    val endIndexOfLink = startIndexOfLink + linkText.length
    // All three spans share the same range with flags 0, so they style and handle clicks on
    // exactly the same characters.
    s.setSpan(UnderlineSpan(), startIndexOfLink, endIndexOfLink, 0)
    s.setSpan(ForegroundColorSpan(color), startIndexOfLink, endIndexOfLink, 0)
    s.setSpan(clickableSpan, startIndexOfLink, endIndexOfLink, 0)
    return s
}
