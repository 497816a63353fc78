package nl.fennotec.app.generic.compose.composable

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import app.event.EventChannelFlow
import uistate.UiState

// The shared composables under the names and parameters the monthly amount screen calls them by.

/** A clickable card with [title] and the [rightIcon] (tinted [rightIconTint]) at its end. */
@Composable
fun BTCardWithTitle(
    title: String,
    onClick: () -> Unit,
    titleSpacing: Dp,
    @DrawableRes rightIcon: Int,
    @ColorRes rightIconTint: Int,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) = BTCardWithTitle(
    title = title,
    modifier = modifier,
    onClick = onClick,
    endIcon = rightIcon,
    iconTint = colorResource(rightIconTint),
    content = content,
)

/** The screen's top bar: [title] and the button that closes the screen ([onClose]). */
@Composable
fun TopBar(
    title: String,
    modifier: Modifier = Modifier,
    onClose: () -> Unit,
) = TopBar(title, onBackPressed = onClose, modifier = modifier)

/** The screen's primary button at full width, showing [primaryText]; taps run [onPrimaryClick]. */
@Composable
fun BudgetButtons(
    modifier: Modifier = Modifier,
    primaryText: String,
    onPrimaryClick: () -> Unit,
    enabled: Boolean = true,
) = PrimaryButton(text = primaryText, onClick = onPrimaryClick, modifier = modifier.fillMaxWidth(), enabled = enabled)

/**
 * [stateEventSnackbarHost] with a message for the finished work too: [successMessage] shows when
 * [uiStateFlow] reaches Content.
 */
fun stateEventSnackbarHost(
    uiStateFlow: EventChannelFlow<UiState>,
    loadingMessage: String,
    successMessage: String,
    errorMessage: String,
    modifier: Modifier = Modifier,
): @Composable (SnackbarHostState) -> Unit =
    stateEventSnackbarHost(
        state = uiStateFlow,
        loadingMessage = loadingMessage,
        errorMessage = errorMessage,
        emptyMessage = successMessage,
        modifier = modifier,
    )

