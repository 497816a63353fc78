package nu

/** A screen's load state under the name the All-in-1 renewal view model imports. */
typealias UiState = uistate.UiState
