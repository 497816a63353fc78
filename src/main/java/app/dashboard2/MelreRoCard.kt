/*
 * Shows a clickable dashboard card, titled with the energy price cap label and its icon, that
 * passes taps to the caller's callback.
 */
package app.dashboard2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.TitledCard

@Composable
fun MelreRoCard(
    onMelreRoCardClick: (() -> Unit),
    modifier: Modifier = Modifier
) {
    // Both tint arguments get Color.Unspecified instead of a concrete color.
    TitledCard(
        modifier = modifier,
        onClick = onMelreRoCardClick,
        title = stringResource(R.string.dashboard_energy_price_cap_label),
        tint = Color.Unspecified,
        backgroundTintList = Color.Unspecified,
        titleIconImageResource = R.drawable.ic_price_cap
    )
}
