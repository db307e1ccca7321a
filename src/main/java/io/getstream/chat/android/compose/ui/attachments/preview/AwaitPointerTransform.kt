/*
 * Accumulates one pinch-and-drag gesture on the gallery image in the same way as awaitPointerPan,
 * but clamps the translation so the zoomed content stays within the overflow it gains past the
 * parent. The activity's gesturesLocked flag is set while the zoom exceeds 1 and cleared when it
 * falls below 1.01, which also resets scale and translation. The loop ends once any change in an
 * event is already consumed.
 */
package io.getstream.chat.android.compose.ui.attachments.preview

import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.util.fastAny

/**
 * Handles a single zoom and pan gesture on the image, keeping the translation
 * within the bounds of the zoomed parent.
 */
internal suspend fun PointerInputScope.awaitPointerTransform(
    activity: MediaGalleryPreviewActivity,
    parentSize: Size,
    currentScale: MutableState<Float>,
    imageSize: MutableState<Size>,
    translation: MutableState<Offset>,
) {
    awaitPointerEventScope {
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

                if (zoom > 1){
                    // Set on each zoomed event; only the reset below clears it.
                    activity.gesturesLocked = true

                    // Half of the extra width the zoom adds: a parent width of 1000 at zoom 1.5
                    // gives maxX 250, so x is held within -250..250; y uses the height the same
                    // way.
                    val maxX = (parentSize.width * (zoom - 1)) / 2f
                    val minX = -maxX
                    val maxY = (parentSize.height * (zoom - 1)) / 2f
                    val minY = -maxY
                    val calculateMaxBounds = Rect(minX, minY, maxX, maxY)
                    currentScale.value = zoom
                    // The parent size is stored as the image size; no measured image size is used.
                    imageSize.value = parentSize
                    translation.value = Offset(
                        pan.x.coerceIn(calculateMaxBounds.left, calculateMaxBounds.right),
                        pan.y.coerceIn(calculateMaxBounds.top, calculateMaxBounds.bottom),
                    )
                }else{
                    currentScale.value = 1f
                }

                // Back at (almost) the original scale: reset the transformation.
                if ((zoom - 1) < 0.01f){
                    activity.gesturesLocked = false
                    currentScale.value = 1f
                    translation.value = Offset.Zero
                }

            }
        } while (!canceled)
    }
}
