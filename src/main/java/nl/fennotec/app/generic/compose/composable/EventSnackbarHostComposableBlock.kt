package nl.fennotec.app.generic.compose.composable

import androidx.compose.material.SnackbarHostState

// Hands each event to the given block together with the host state
suspend fun eventSnackbarHostComposableBlock(
    block: suspend (SnackbarHostState, Any?) -> Unit,
    snackbarHostState: SnackbarHostState,
    it: Any?
) {
    // The event is passed on untyped, so the block has to check its type itself.
    block(snackbarHostState, it)
}
