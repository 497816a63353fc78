/*
 * Calls one of two composables again with stored data and a modifier, chosen by kind: 0 draws
 * CardRows from a BankItemList, and any other value draws EnergyInsightLegend from an
 * EnergyInsightDetailsUiModel.
 */
package allinone.dashboard.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.insight.ui.EnergyInsightDetailsUiModel
import app.list.BankItemList
import nl.fennotec.app.dashboard.energy.insight.EnergyInsightLegend

class DashboardSectionComposable(
    private val data: Any,
    private val modifier: Modifier,
    private val updateChangedFlagsDraw: Int,
    private val changedFlags: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // The data cast is not checked until invoke runs, so data must match the kind given at
        // construction; a mismatch throws ClassCastException here.
        when (kind) {
            0 -> CardRows(
                data as BankItemList,
                modifier,
                composer,
                updateChangedFlags(updateChangedFlagsDraw or 1),
                changedFlags
            )

            else -> EnergyInsightLegend(
                data as EnergyInsightDetailsUiModel,
                modifier,
                composer,
                updateChangedFlags(updateChangedFlagsDraw or 1), changedFlags
            )
        }
    }
}
