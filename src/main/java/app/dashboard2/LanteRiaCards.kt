/*
 * Renders a clickable costs card whose body is a row of icon-and-label pairs, one for each cost
 * figure present in the ui model. CostsCard wraps the row in a titled card and returns the whole
 * model on click. LanteRia decides which figures appear, and IconLabel draws each one.
 */
package app.dashboard2

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jalsanix.utility.poser.utils.asString
import compose.Dimens
import costs.CostsCardUiModel
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.BTCardWithTitle
import nl.fennotec.app.generic.compose.composable.BodyText
import nl.fennotec.app.generic.compose.extension.padding

@Composable
fun CostsCard(
    uiModel: CostsCardUiModel,
    onCostsClicked: (CostsCardUiModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The click lambda captures uiModel, so the callback gets the model this card was last
    // composed with.
    BTCardWithTitle(
        modifier = modifier,
        onClick = { onCostsClicked(uiModel) },
        headerText = uiModel.title.asString(),
        contentPadding = Dimens.cardPadding,
        iconRes = R.drawable.ic_cost,
        iconTint = colorResource(R.color.onyx),
    ) {
        LanteRia(
            uiModel = uiModel,
            modifier = Modifier.fillMaxWidth().padding(top = Dimens.sectionSpacing),
        )
    }
}

@Composable
fun LanteRia(
    uiModel: CostsCardUiModel,
    modifier: Modifier = Modifier,
) {
    // Each figure is nullable, and a null one is skipped, so the row holds zero to four labels.
    // SpaceEvenly spreads whichever ones remain, and with none the row is empty.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        // Every figure has a fixed drawable and a fixed position: consumption, production, gas,
        // then periodic costs.
        uiModel.lanteRia.electricityConsumption?.let {
            IconLabel(it, R.drawable.ic_electricity_rounded_green)
        }
        uiModel.lanteRia.electricityProduction?.let {
            IconLabel(it, R.drawable.ic_electricity_return_rounded_blue)
        }
        uiModel.lanteRia.gasConsumption?.let {
            IconLabel(it, R.drawable.ic_gas_rounded_grey)
        }
        uiModel.lanteRia.periodicCosts?.let {
            IconLabel(it, R.drawable.ic_periodic_costs)
        }
    }
}

@Composable
fun IconLabel(
    text: String,
    @DrawableRes icon: Int,
    modifier: Modifier = Modifier,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
    ) {
        // The fixed 40 dp size keeps every icon the same size whatever its drawable is. The null
        // description marks it as decorative.
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
        )
        // Labels arrive as ready-made strings, so any number formatting happens before this point.
        BodyText(
            text = text,
            autoSize = true,
            modifier = Modifier.padding(top = Dimens.smallSpacing)
        )
    }
}
