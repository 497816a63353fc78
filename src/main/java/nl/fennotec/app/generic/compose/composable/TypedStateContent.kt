package nl.fennotec.app.generic.compose.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import state.ComparisonState

/**
 * [TypedStateContent] as the dashboards call it: [content] with the loaded data of [state]; before
 * it has loaded the loading indicator, after an error the retry, which calls [onRetryClick].
 */
@Composable
fun <T> TypedStateContent(
    state: ComparisonState<out T, Unit>,
    modifier: Modifier = Modifier,
    onRetryClick: () -> Unit,
    content: @Composable (T) -> Unit,
) = TypedStateContent(typedUIState = state, modifier = modifier, onRetry = onRetryClick, content = content)

/** [TypedStateContent] under the names the contract list calls it by. */
@Composable
fun <T> StateContent(
    state: ComparisonState<out T, Unit>,
    modifier: Modifier = Modifier,
    onRetryClicked: () -> Unit,
    content: @Composable (T) -> Unit,
) = TypedStateContent(state = state, modifier = modifier, onRetryClick = onRetryClicked, content = content)
