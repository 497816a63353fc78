/*
 * Pairs a UI state with the job it belongs to and derives the download progress from both.
 */
package nl.fennotec.app.presentation.more.contract.model

import download.DownloadState
import uistate.UiState

/** The progress of a job on the contract list: downloading a contract or opening a link. */
data class ContractsScreenState(
    val state: UiState,
    val type: Type,
) {
    enum class Type { Contract, Deeplink }

    /** A contract download's progress: loading while it runs, finished once its content is there. */
    val downloadState: DownloadState
        get() = when {
            // A deeplink job never shows download progress, whatever its UI state; for example,
            // Deeplink with Loading gives Idle.
            type != Type.Contract -> DownloadState.Idle
            state is UiState.Loading -> DownloadState.Downloading
            // Any other state, such as an error, falls through to Idle.
            state is UiState.Content -> DownloadState.Finished
            else -> DownloadState.Idle
        }
}
