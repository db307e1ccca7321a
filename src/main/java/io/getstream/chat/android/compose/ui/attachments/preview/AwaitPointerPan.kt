/*
 * Accumulates one multi-touch gesture's zoom and pan into the shared scale and translation states,
 * and ends the gesture once any pointer change in an event is already consumed. The running zoom
 * is written as the scale only while it exceeds 1; at 1.01 or less, scale and translation both go
 * back to 1 and zero.
 */
package io.getstream.chat.android.compose.ui.attachments.preview

import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.util.fastAny

/**
 * Handles a single zoom and pan gesture, updating the scale and translation.
 */
internal suspend fun PointerInputScope.awaitPointerPan(
    currentScale: MutableState<Float>,
    translation: MutableState<Offset>,
) {
    awaitPointerEventScope {
        // zoom is the product of the per-event factors, so events of 1.5 and then 1.2 give 1.8;
        // pan is the sum of the per-event offsets.
        var zoom = 1f
        var pan = Offset.Zero
        do {
            val event = awaitPointerEvent()
            val canceled = event.changes.fastAny { it.isConsumed }
            if (!canceled) {
                val zoomChange = event.calculateZoom()
                val panChange = event.calculatePan()

                zoom *= zoomChange
                pan += panChange

                if (zoom > 1) {
                    currentScale.value = zoom
                    translation.value = pan
                } else {
                    currentScale.value = 1f
                }

                // Back at (almost) the original scale: reset the transformation.
                if ((zoom - 1) < 0.01f) {
                    // Any zoom below 1.01, including a pinch-out below 1, ends here, so a 1.005
                    // scale written just above is undone in the same event.
                    currentScale.value = 1f
                    translation.value = Offset.Zero
                }
            }
        } while (!canceled)
    }
}
