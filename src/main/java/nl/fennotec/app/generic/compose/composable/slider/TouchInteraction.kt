/*
 * Turns raw pointer input into slider phases: a Start at the first press, a Move for each pointer
 * change while any pointer stays down, and a Stop for each change in the releasing event. Each
 * Move and Stop consumes its change. A gesture whose event arrives already consumed ends early,
 * with no Stop.
 */
package nl.fennotec.app.generic.compose.composable.slider

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.pointerInput

import kotlinx.coroutines.coroutineScope

/**
 * Extension to take a callback with event and offset
 *
 * @param key restarts the pointer input handling when it changes
 * @param block called with the slider event and the pointer position
 */
internal fun Modifier.touchInteraction(
    key: MutableInteractionSource,
    block: (SliderEvent, Offset) -> Unit,
): Modifier = this.pointerInput(key) {
    coroutineScope {
        awaitEachGesture {
            // Start carries the press position, and nothing is consumed here.
            val downEvent = awaitFirstDown()
            block.invoke(SliderEvent.Start, downEvent.position)
            var moveEvent: PointerEvent
            do {
                moveEvent = awaitPointerEvent()
                // If another handler consumed the event first, the gesture is dropped without a
                // Stop.
                if (moveEvent.changes.any { it.isConsumed }) return@awaitEachGesture

                // The release event is itself reported as a Move before the loop ends.
                moveEvent.changes.forEach { pointerInputChange ->
                    block.invoke(SliderEvent.Move(pointerInputChange.position), pointerInputChange.position)
                    pointerInputChange.consume()
                }

            } while (moveEvent.changes.any { it.pressed })

            // A Stop is sent for each change in the event that ended the loop, so its position is
            // where the pointer was released.
            moveEvent.changes.forEach { pointerInputChange ->
                block.invoke(SliderEvent.Stop(pointerInputChange.position), pointerInputChange.position)

                pointerInputChange.consume()
            }
        }
    }
}
