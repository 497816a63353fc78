/*
 * Three singleton states without data; because the class is sealed, a when over them needs no else
 * branch.
 */
package uistate

/**
 * State of a screen or view that loads its content: the content is shown, it is loading, or
 * loading failed. The other packages' UiState and UIState names point here.
 */
sealed class UiState {
    data object Content : UiState()

    data object Loading : UiState()

    data object Error : UiState()
}
