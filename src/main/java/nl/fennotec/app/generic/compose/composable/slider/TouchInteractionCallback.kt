package nl.fennotec.app.generic.compose.composable.slider

import androidx.compose.runtime.MutableState

/**
 * Stores the latest touch interaction and gives haptic feedback when asked to.
 */
internal class TouchInteractionCallback(
    private val hapticFeedback: () -> Unit,
    private val touchInteractionState: MutableState<SliderEvent>
) : (SliderEvent, Boolean) -> Unit {
    /**
     * Every event replaces the stored one, so observers see only the latest; haptics are optional
     * per call.
     */
    override fun invoke(interactionState: SliderEvent, shouldProvideHapticFeedback: Boolean) {
        touchInteractionState.value = interactionState
        if (shouldProvideHapticFeedback) {
            hapticFeedback()
        }
    }
}
