/*
 * Maps the report-move screen's calls onto shared composables, passing each argument through under
 * the shared name; the StateContent extension hands its receiver on as the state.
 * ReportMoveNavigator is the screen's ReportMoveView, holding the activity and the navigation
 * controller it is built with for the two calls the view model makes.
 */
package nl.fennotec.app.more.reportmove

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import nl.fennotec.app.generic.compose.composable.ArrowTextRow
import nl.fennotec.app.generic.compose.composable.StateContent
import nl.fennotec.app.generic.compose.composable.Toolbar
import uistate.UiState

// The shared composables under the names and parameters that the report-move screen calls.

/** One product to report a move for: its [icon], [text] and the [trailingIcon] of a portal link. */
@Composable
internal fun ReportMoveProductItemContent(
    text: String,
    icon: Painter,
    trailingIcon: Painter,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) = ArrowTextRow(text = text, modifier = modifier, startIcon = icon, endIcon = trailingIcon, onClick = onClick)

/** The screen's title bar with a close button. */
@Composable
internal fun Toolbar(title: String, onClose: () -> Unit) = Toolbar(title = title, onActionClicked = onClose)

/** [StateContent] of this state: the content, under the loading or error overlay with a retry. */
@Composable
internal fun UiState.StateContent(
    modifier: Modifier = Modifier,
    onRetryClick: () -> Unit,
    content: @Composable () -> Unit,
) = StateContent(state = this, modifier = modifier, onRetry = onRetryClick, content = content)

/** The report-move screen's navigation: it closes, or opens a portal link in the browser. */
internal class ReportMoveNavigator(
    private val activity: android.app.Activity,
    private val navController: androidx.navigation.NavController,
) : nl.fennotec.app.presentation.more.reportmove.ReportMoveView {
    // Pops the top entry of the controller's back stack, which takes this screen off when it is
    // the one on top.
    override fun close() {
        navController.popBackStack()
    }

    // The message arrives from the view model and is passed on, as it is, together with the
    // activity.
    override fun showError(str: String) {
        androidx.compose.foundation.k_2.s(activity, str)
    }
}
