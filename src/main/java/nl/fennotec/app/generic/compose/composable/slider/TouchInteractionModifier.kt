package nl.fennotec.app.generic.compose.composable.slider

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange

/**
 * Reports each pointer event of a gesture as [SliderEvent.Move] and the release as [SliderEvent.End].
 * The boolean tells whether haptic feedback should be given.
 */
internal fun Modifier.touchInteraction(
    block: (SliderEvent, Boolean) -> Unit,
): Modifier = pointerInput(Unit) {
    // Runs once per gesture; the loop keeps reading events until no pointer is pressed, so the
    // release event is also reported as a Move before End.
    awaitEachGesture {
        var isFirstEvent = true
        do {
            val event = awaitPointerEvent()
            event.changes.forEach {
                if (it.positionChange() != Offset.Zero) {
                    // Only moving changes are consumed, so a plain tap stays available to other
                    // handlers.
                    it.consume()
                }
            }
            // Haptic feedback is requested only for the first event of the gesture, not for every
            // drag step.
            block(
                SliderEvent.Move(event.changes.first().position),
                isFirstEvent
            )
            isFirstEvent = false
        } while (event.changes.any { it.pressed })

        // Release always asks for haptic feedback.
        block(
            SliderEvent.End,
            true
        )
    }
}
