/*
 * Picks one of three bodies from a nullable UiState inside a Box: the caller's content, a centred
 * error message with a retry button, or a centred loading text. Nothing is remembered here, so the
 * body switches whenever the passed state changes.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import compose.Dimens
import nl.fennotec.app.R
import uistate.UiState

/**
 * A screen body that follows its loading state: [content] once loaded, the loading text while
 * loading (or before any state; no endless animation), and the error text with a retry button
 * when loading failed.
 */
@Composable
fun OfflineBody(
    uiState: UiState?,
    modifier: Modifier = Modifier,
    onRetryClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    // The Box takes the caller's modifier and lets the error column and the loading text centre
    // themselves with align.
    Box(modifier) {
        when (uiState) {
            // Content fills the Box the way the caller lays it out; no centring is applied to it.
            UiState.Content -> content()
            UiState.Error ->
                Column(
                    Modifier
                        .align(Alignment.Center)
                        .padding(Dimens.padding),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(Dimens.padding),
                ) {
                    Text(stringResource(R.string.offline_body_error_text))
                    // Retry only calls onRetryClick. The Error body stays until the caller passes
                    // a new state.
                    TextButton(onClick = onRetryClick) {
                        Text(stringResource(R.string.generic_error_button_retry))
                    }
                }
            // A null state, before any load has reported, shows the same text as Loading.
            UiState.Loading, null ->
                Text(stringResource(R.string.offline_body_loading_text), Modifier.align(Alignment.Center))
        }
    }
}
