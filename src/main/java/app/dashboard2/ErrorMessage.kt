/*
 * Shows an error text in a clickable card whose content sends taps to the retry callback.
 */
package app.dashboard2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nl.fennotec.app.generic.compose.composable.ClickableCard

/**
 * The retry tap is wired through EnergyErrorCardContent, not passed to ClickableCard.
 */
@Composable
fun ShowErrorMessage(
    onRetryClicked: () -> Unit,
    errorText: String,
    modifier: Modifier = Modifier
) {
    ClickableCard(
        modifier = modifier,
        child = {
            EnergyErrorCardContent(
                text = errorText,
                onClick = onRetryClicked
            )
        }
    )
}
