/*
 * Chooses a snackbar from a UiState. Loading uses loadingMessage, Error uses errorMessage, and
 * Content uses emptyMessage, each through its own snackbar helper. A null message for the current
 * state emits nothing. Each branch calls composer.J with its own key, and composer.B follows for
 * all three.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.runtime.i_2
import lowered.*
import uistate.UiState

class StateMessageContent(
    @JvmField val loadingMessage: String?,
    @JvmField val errorMessage: String?,
    @JvmField val emptyMessage: String?
) : (UiState, i_2, Int) -> Unit {

    override fun invoke(uiState: UiState, composer: i_2, changed: Int) {
        // When bits 0xe of changed are empty they become 4 or 2 from composer.I(uiState). A
        // nonzero value there, such as 6, is kept as is.
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.I(uiState)) 4 else 2) else changed
        // Skips when the state is unchanged and the composer allows skipping
        if ((dirty and 0x5b) == 18 && composer.t()) {
            composer.w()
        } else {
            when (uiState) {
                is UiState.Loading -> {
                    composer.J(918341070)
                    loadingMessage?.let {
                        loadingSnackbar(it, null, composer, 0, 2)
                    }
                }
                is UiState.Error -> {
                    composer.J(918407472)
                    errorMessage?.let {
                        errorSnackbar(it, null, composer, 0, 2)
                    }
                }
                is UiState.Content -> {
                    composer.J(918473967)
                    // Content pairs emptyMessage with successSnackbar, and no other message is
                    // shown for that state.
                    emptyMessage?.let {
                        successSnackbar(it, null, composer, 0, 2)
                    }
                }

                else -> throw androidx.compose.animation.core.t_2.b(composer, -1494398399)
            }
            composer.B()
        }
    }
}
