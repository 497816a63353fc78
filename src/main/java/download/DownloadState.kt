/*
 * Three singleton states, idle, downloading and finished, that a when-expression can match
 * exhaustively.
 */
package download

/** A contract download's progress as the contract list's snackbar shows it. */
sealed interface DownloadState {
    data object Idle : DownloadState
    data object Downloading : DownloadState
    data object Finished : DownloadState
}
