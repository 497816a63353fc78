/*
 * Small helpers for settings screens. conditionalModifier starts from a fresh Modifier rather than
 * a receiver, so the caller must chain its result in. ObserveEvents collects the holder's actions
 * for as long as the screen is composed.
 */
package nl.fennotec.app.generic.compose.extension

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import event.MutableEventHolder

/** The same space above and below, as the settings space their cards. */
fun Modifier.spacing(vertical: Dp): Modifier = this.padding(vertical = vertical)

/** [block] applied to an empty modifier when [condition] holds, else the empty modifier. */
fun conditionalModifier(condition: Boolean, block: Modifier.() -> Modifier): Modifier =
    if (condition) Modifier.block() else Modifier

/** Runs each action posted to [events] once with [handler], while the screen is shown. */
@Composable
fun <T : Any> ObserveEvents(events: MutableEventHolder<T>, handler: T) {
    // Collection restarts when the holder or the handler changes, and it stops when the screen
    // leaves.
    LaunchedEffect(events, handler) {
        // Null entries are skipped, and so is an event whose consume() gives null; otherwise its
        // action runs with the handler.
        events.actions.collect { event -> event?.consume()?.invoke(handler) }
    }
}
