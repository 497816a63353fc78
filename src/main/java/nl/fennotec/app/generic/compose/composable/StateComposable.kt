/*
 * Keeps the arguments of one StateContent call, including the nested content lambda, and replays
 * that call when invoke receives a Composer.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import uistate.UiState

// Re-invokes the state content with its captured arguments on recomposition.
class StateComposable(
    val state: UiState,
    val modifier: Modifier,
    val color: Long,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val content: Function2<Composer, Int, Unit>,
    val changed: Int,
    val changed1: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // The stored content lambda is handed on as is, with the Composer right after it; only
        // changed has its lowest bit set, so 8 is sent as 9 and 9 stays 9.
        StateContent(
            state,
            modifier,
            color,
            enabled,
            onClick,
            content, p1,
            changed or 1,
            changed1
        )
    }
}
