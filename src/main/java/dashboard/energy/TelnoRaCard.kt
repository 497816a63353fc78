/*
 * Draws a card from a TelnoRaUiModel: a title chosen by the model's status, above a row of
 * label-and-value columns. TelnoRaCard builds the layout and hands each TelnoRaDetailModel to
 * TelnoRaDetailRow, which stacks an uppercase label over the resolved value.
 */
package dashboard.energy

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import java.util.Locale
import telnora.TelnoRaDetailModel
import telnora.TelnoRaUiModel
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.BlackText
import nl.fennotec.app.generic.compose.composable.GreenText
import nl.fennotec.app.generic.compose.composable.UppercaseOnyxText
import nl.fennotec.app.generic.compose.extension.padding
import com.jalsanix.utility.poser.utils.resolve
import compose.Dimens

@Composable
fun TelnoRaCard(
    uiModel: TelnoRaUiModel,
    modifier: Modifier = Modifier
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
    ) {
        Box(
            modifier = Modifier
                .background(colorResource(R.color.white))
                .padding(horizontal = Dimens.shadowSize),
            contentAlignment = Alignment.TopStart
        ) {
            // Active and Inactive each select their own title resource; because the when is used
            // as a value, it has to cover every status.
            val title: String = when (uiModel.status) {
                TelnoRaStatus.Active -> {
                    stringResource(R.string.free_energy_countdown_active_title)
                }
                TelnoRaStatus.Inactive -> {
                    stringResource(R.string.free_energy_countdown_inactive_title)
                }
            }
            // Locale.ROOT keeps the uppercased title the same whatever the device language,
            // avoiding locale-specific mappings such as the Turkish dotted i.
            GreenText(title.uppercase(Locale.ROOT), textAlign = TextAlign.Center)
        }
        Row(
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.padding(top = Dimens.spacingLarge).fillMaxWidth()
        ) {
            // countdownDetail is optional: when it is null only three columns are drawn, and
            // SpaceEvenly spreads those three over the full width instead of four.
            uiModel.countdownDetail?.let {
                TelnoRaDetailRow(it)
            }
            TelnoRaDetailRow(uiModel.usageDetail)
            TelnoRaDetailRow(uiModel.costDetail)
            TelnoRaDetailRow(uiModel.priceDetail)
        }
    }
}

@Composable
fun TelnoRaDetailRow(
    detail: TelnoRaDetailModel,
    modifier: Modifier = Modifier
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
    ) {
        // The label is shown as given, while the value goes through resolve() first; both take the
        // white colour resource.
        UppercaseOnyxText(detail.label, color = colorResource(R.color.white))
        BlackText(detail.value.resolve(), color = colorResource(R.color.white))
    }
}
