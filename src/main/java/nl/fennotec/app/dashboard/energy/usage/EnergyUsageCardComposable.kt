/*
 * Holds one call's uiModel, modifier and flag values so EnergyComparisonCard can be run again by
 * invoking this object with a Composer.
 */
package nl.fennotec.app.dashboard.energy.usage

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import zt.EnergyHouseHoldUsageComparisonUIModel

/**
 * Restart block that calls [EnergyComparisonCard] again with the captured arguments.
 */
class EnergyUsageCardComposable(
    val uiModel: EnergyHouseHoldUsageComparisonUIModel,
    val modifier: Modifier,
    val changed: Int,
    val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        // The stored changed value is passed on with its lowest bit set, and defaults is passed as
        // captured.
        EnergyComparisonCard(
            uiModel = uiModel,
            modifier = modifier,
            p1,
            a_2.o(changed or 0x00000001),
            defaults,
        )
    }
}
