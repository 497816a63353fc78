/*
 * Shows a titled card with a fixed title and icon that forwards taps to the caller.
 */
package app.dashboard2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.TitledCard

@Composable
fun GreenEnergyButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // No content or icon tint is passed here, so TitledCard uses its own defaults for those.
    TitledCard(
        modifier = modifier,
        onClick = onClick,
        title = stringResource(id = R.string.green_energy_forecaster_dashboard_button_title),
        icon = R.drawable.ic_green_forecaster,
    )
}
