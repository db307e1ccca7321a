/*
 * Formats a colour as #RRGGBB with alpha masked off, so 0xFF112233 gives #112233.
 */
package com.brareno.android.utils.extensions

import androidx.annotation.ColorInt

fun @receiver:ColorInt Int.colorToHexString(): String =
        String.format("#%06X", 0xFFFFFF and this)
