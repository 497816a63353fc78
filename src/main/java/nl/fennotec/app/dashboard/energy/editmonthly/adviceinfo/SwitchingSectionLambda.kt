/*
 * Serves two different composables from one class: switch picks which one to call, and param2 and
 * param3 are untyped slots that are cast to the types the chosen composable needs.
 */
package nl.fennotec.app.dashboard.energy.editmonthly.adviceinfo

import androidx.compose.foundation.layout.l_2
import androidx.compose.runtime.Composer
import zt.EnergyUsageBarChartUIModel
import nl.fennotec.app.dashboard.energy.usage.FixedLegendSection
import nl.fennotec.app.dashboard.energy.usage.graphSpacing
import nl.fennotec.app.presentation.dashboard.energy.usage.model.EnergyUsageTypeUIModel

// Shared restart lambda: 0 restarts InfoWithDatesAndWithAdvice, any other value FixedLegendSection.
class SwitchingSectionLambda(
    private val scope: l_2,
    private val param2: Any,
    private val param3: Any,
    private val changed: Int,
    private val switch: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // Nothing checks the parameter types at construction, so switch 0 with non-String values,
        // or any other switch without the energy type and bar chart models, throws
        // ClassCastException only when invoked.
        when (switch) {
            0 -> {
                val adviceUpdate = param2 as String
                val yearlyInvoice = param3 as String
                InfoWithDatesAndWithAdvice(
                    scope,
                    adviceUpdate,
                    yearlyInvoice,
                    composer,
                    androidx.compose.foundation.a_2.o(changed or 1)
                )
            }
            else -> {
                // Any non-zero switch, such as 1 or -1, lands here, so param2 must be an
                // EnergyUsageTypeUIModel and param3 an EnergyUsageBarChartUIModel.
                val energyType = param2 as EnergyUsageTypeUIModel
                val barChart = param3 as EnergyUsageBarChartUIModel
                graphSpacing
                FixedLegendSection(
                    scope,
                    energyType,
                    barChart,
                    composer,
                    androidx.compose.foundation.a_2.o(changed or 1)
                )
            }
        }
    }
}
