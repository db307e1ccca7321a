package com.brareno.android.utils.spans

import android.text.TextPaint
import android.text.style.ClickableSpan

/**
 * A Clickable Span without the default underline. The text will be the default link color.
 */
abstract class NonUnderlinedClickableSpan : ClickableSpan() {
    /**
     * Override updateDrawState to remove the underline
     */
    override fun updateDrawState(ds: TextPaint) {
        // Super is not called, so the paint's underline flag is left untouched and no underline is
        // drawn.
        ds.color = ds.linkColor
    }
}
