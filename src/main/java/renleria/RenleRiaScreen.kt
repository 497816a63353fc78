/*
 * Chooses what to draw from the view model's boolean state and the hasAccess flag. A false state
 * renders the caller's fallback content inside a Column. A true state renders nothing when
 * hasAccess is false. When hasAccess is true, it renders a centred error panel whose button can
 * send a back press.
 */
package renleria

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.ErrorContent
import nl.fennotec.app.presentation.renleria.RenleRiaViewModel
import org.koin.androidx.compose.koinViewModel

@Composable
fun RenleRiaScreen(
    hasAccess: Boolean,
    modifier: Modifier = Modifier,
    viewModel: RenleRiaViewModel = koinViewModel(key = "RenleRiaViewModel"),
    showNoAccessDialog: Boolean = true,
    notRenleRiaContent: @Composable () -> Unit,
) {
    // This is the back dispatcher of the nearest owner, or null when none is provided; the retry
    // action below then does nothing.
    val selectedProvider = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    // Reading the view model's StateFlow recomposes this screen on each new value, so the branch
    // below is picked again.
    val isRenleRia by viewModel.state.collectAsState()
    // The branch order matters: a false state always shows notRenleRiaContent, whatever hasAccess
    // is.
    when {
        !isRenleRia -> {
            Column(modifier) {
                notRenleRiaContent()
            }
        }

        !hasAccess -> {
            /* no-op */
        }

        else -> {
            Box(
                modifier = modifier,
                contentAlignment = Alignment.Center,
            ) {
                // When showNoAccessDialog is false, onRetry is null; otherwise the button performs
                // a back press through the dispatcher captured above.
                ErrorContent(
                    onRetry = if (showNoAccessDialog) ({ selectedProvider?.onBackPressed() }) else null,
                    title = stringResource(R.string.under_aid_no_access_title),
                    body = stringResource(R.string.under_aid_no_access_body),
                    buttonText = stringResource(R.string.under_aid_no_access_button),
                )
            }
        }
    }
}
