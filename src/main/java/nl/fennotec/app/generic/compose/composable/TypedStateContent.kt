package nl.fennotec.app.generic.compose.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import state.ComparisonState
import uistate.UiState

/**
 * [content] with the loaded data of [state]; before it has loaded, [StateContent]'s loading
 * indicator, and after an error its retry.
 */
@Composable
fun <T> TypedStateContent(
    state: ComparisonState<T, *>,
    modifier: Modifier = Modifier,
    onRetryClick: () -> Unit,
    content: @Composable (T) -> Unit,
) {
    when (state) {
        is ComparisonState.Success -> content(state.data)
        ComparisonState.Failure -> StateContent(state = UiState.Loading, modifier = modifier)
        is ComparisonState.Error -> StateContent(state = UiState.Error, modifier = modifier, onRetry = onRetryClick)
    }
}
