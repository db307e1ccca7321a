/*
 * Restarts awaitPointerTransform for each new gesture through forEachGesture, passing the same
 * activity, parent size and states each time. Since each run starts at zoom 1, a new pinch
 * replaces the previous scale rather than compounding it, and a gesture whose first event does not
 * zoom resets scale and translation.
 */
package io.getstream.chat.android.compose.ui.attachments.preview

import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Repeatedly handles zoom and pan gestures on the image.
 */
internal suspend fun PointerInputScope.forEachPointerTransform(
    activity: MediaGalleryPreviewActivity,
    parentSize: Size,
    currentScale: MutableState<Float>,
    imageSize: MutableState<Size>,
    translation: MutableState<Offset>,
) {
    forEachGesture {
        awaitPointerTransform(
            activity,
            parentSize,
            currentScale,
            imageSize,
            translation,
        )
    }
}
