package nl.fennotec.app.dashboard.energy.tariffs

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import nl.fennotec.app.R

/**
 * [TariffDetailsRowComposable] under the names the tariff card and rows call it by: [item] is the
 * amount, [showInformation] shows the accordion arrow, expanded when [selected]; [tariffColor] is
 * the title's colour, [amountFontColor] the amount's.
 */
@Composable
fun ColumnScope.TariffDetailsRow(
    iconId: Int,
    titleResourceId: Int,
    amountResourceId: Int,
    item: String,
    modifier: Modifier = Modifier,
    showInformation: Boolean,
    selected: Boolean,
    amountFontColor: Color = colorResource(R.color.onyx),
    tariffColor: Color = colorResource(R.color.onyx),
) = TariffDetailsRowComposable(
    iconId,
    titleResourceId,
    amountResourceId,
    item,
    modifier,
    showExpandIcon = showInformation,
    expanded = selected,
    titleColor = tariffColor,
    amountColor = amountFontColor,
)
