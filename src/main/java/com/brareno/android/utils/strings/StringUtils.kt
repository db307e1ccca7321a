/*
 * Null-safe string helpers: running a block only on non-blank text, falling back to a default,
 * reading the device locale, removing whitespace and checking for digits-only text. The
 * StringUtils object exposes the same helpers as plain functions that take the string as an
 * argument, and each one calls the matching top-level function.
 */
@file:JvmName("StringUtilsKt")

package com.brareno.android.utils.strings

import android.content.res.Resources
import android.os.Build
import java.util.Locale

/**
 * Returns null for null, empty or whitespace-only text without running the block; otherwise the
 * block's result is returned.
 */
inline fun <T> String?.nonBlankUnwrap(block: (String) -> T): T? {
    if (this.isNullOrBlank()) return null
    return block(this)
}

/**
 * Blank text counts as missing here, so "  " also yields the default.
 */
inline fun String?.orDefault(default: String): String =
    if (this.isNullOrBlank()) default else this

/**
 * Reads the system configuration from Resources.getSystem(), so it gives the device locale, not
 * any locale the app overrides. On N and later it takes the first entry of the locale list.
 */
fun systemLocale(): Locale =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        Resources.getSystem().configuration.locales[0]
    else
        Resources.getSystem().configuration.locale

/**
 * Removes every whitespace character, not just the ends: "New York " becomes "NewYork".
 */
fun String.singleWord() = "\\s".toRegex().replace(this, "")

/**
 * Accepts only text made entirely of digits. Null and "" give false, as do "-5" and "1.5", because
 * a sign or a decimal point is not a digit.
 */
fun String?.isNumber(): Boolean {
    if (isNullOrEmpty()) return false
    for (ch in this) {
        if (!ch.isDigit()) return false
    }
    return true
}

/**
 * The helpers above under the StringUtils name, for the Kotlin callers that write
 * StringUtils.orDefault(...) and the like.
 */
object StringUtils {
    fun orDefault(text: String?, default: String): String = text.orDefault(default)
    fun isNumber(text: String?): Boolean = text.isNumber()
    fun singleWord(text: String): String = text.singleWord()
    fun systemLocale(): Locale = com.brareno.android.utils.strings.systemLocale()
}
