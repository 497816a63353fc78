package app.ui

/** A screen's load state under the name the product screen's restart lambdas import. */
typealias UiState = uistate.UiState
