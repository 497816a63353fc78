/*
 * Wraps the countdown content in a clickable card.
 */
package dashboard.energy

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import compose.Dimens
import freeenergycard.TelnoRaCardComposable
import nl.fennotec.app.generic.compose.composable.ClickableCard
import telnora.TelnoRaUiModel

/**
 * The free energy countdown ([TelnoRaCardComposable]) in a card; a tap on the card calls
 * [onAboutTelnoRaClicked].
 */
@Composable
fun TelnoRaCountdownCard(
    uiModel: TelnoRaUiModel,
    onAboutTelnoRaClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ClickableCard(modifier = modifier, onClick = onAboutTelnoRaClicked) {
        // The padding sits inside the card, so the padded area is part of the tap target too.
        TelnoRaCardComposable(uiModel, Modifier.padding(Dimens.cardContentPadding))
    }
}
