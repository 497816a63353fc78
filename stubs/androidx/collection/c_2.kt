// Stand-in for the minified helper the contract list calls (obfuscated `androidx.collection.c_2`):
// shows the contract download's snackbar on the host state for the given duration.
package androidx.collection

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState

object c_2 {
    private const val DOWNLOAD_MESSAGE = "Contract downloaden…"

    suspend fun e(snackbarHostState: SnackbarHostState, duration: SnackbarDuration) =
        snackbarHostState.showSnackbar(message = DOWNLOAD_MESSAGE, duration = duration)
}
