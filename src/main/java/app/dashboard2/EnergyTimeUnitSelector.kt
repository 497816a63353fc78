/*
 * Shows a tab row for picking the energy overview time unit and reports the picked unit back to
 * the caller. Tabs and labels come from a shared list of unit and string-resource pairs.
 */
package app.dashboard2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kotlinx.collections.immutable.persistentListOf
import nl.fennotec.app.R
import nl.fennotec.app.domain.product.energy.model.EnergyOverviewTimeUnit
import nl.fennotec.app.generic.compose.composable.TabRowSelector

/**
 * The selector state lives with the caller: this composable only reflects selectedTimeUnit and
 * forwards taps.
 */
@Composable
fun TimeUnitSelector(
    selectedTimeUnit: EnergyOverviewTimeUnit,
    onTimeUnitSelected: (EnergyOverviewTimeUnit) -> Unit,
    modifier: Modifier = Modifier
) {
        // Falls back to the first option when the selected unit has no tab.
        TabRowSelector(
            items = timeUnitOptions,
            selectedItem = timeUnitOptions.find { it.first == selectedTimeUnit } ?: timeUnitOptions.first(),
            onItemSelected = { timeUnitOption -> onTimeUnitSelected(timeUnitOption.first) },
            transform = { stringResource(second) },
            modifier = modifier
        )
}

/**
 * List order sets tab order, from Hourly to Monthly. The first entry is also the fallback
 * selection. Each label is resolved through stringResource on the pair's second value.
 */
val timeUnitOptions = persistentListOf(
    EnergyOverviewTimeUnit.Hourly to R.string.energy_time_unit_hourly,
    EnergyOverviewTimeUnit.Daily to R.string.energy_time_unit_daily,
    EnergyOverviewTimeUnit.Weekly to R.string.energy_time_unit_weekly,
    EnergyOverviewTimeUnit.Monthly to R.string.energy_time_unit_monthly,
)
