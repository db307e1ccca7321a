/*
 * Restarts awaitPointerPan for each new gesture through forEachGesture, so every gesture starts at
 * zoom 1 and zero pan instead of continuing the previous totals.
 */
package io.getstream.chat.android.compose.ui.attachments.preview

import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Repeatedly handles zoom and pan gestures.
 */
internal suspend fun PointerInputScope.forEachPointerPan(
    currentScale: MutableState<Float>,
    translation: MutableState<Offset>,
) {
    forEachGesture {
        awaitPointerPan(
            currentScale,
            translation,
        )
    }
}
