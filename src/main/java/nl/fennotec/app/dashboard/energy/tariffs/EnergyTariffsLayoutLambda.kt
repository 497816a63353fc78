/*
 * Serves as a one-argument callback with two jobs chosen by kind. Kind 0 writes a new k_2, built
 * from the argument, into the captured f1_2 holder. Any other kind reads a consumption figure from
 * an EnergyUsage argument for the type held in payload.
 */
package nl.fennotec.app.dashboard.energy.tariffs

import androidx.compose.runtime.f1_2
import androidx.compose.ui.layout.o_2
import nl.fennotec.app.presentation.dashboard.energy.usage.model.EnergyUsageTypeUIModel
import t0.k_2
import usage.EnergyUsage

class EnergyTariffsLayoutLambda(val kind: Int, val payload: Any?) : Function1<Any?, Any?> {
    // 0 stores the measured canvas size; otherwise returns the usage amount for the given type
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> payload.let { canvasSizeState -> (canvasSizeState as f1_2<k_2>).setValue(k_2(p.let { it as o_2 }.h())) }
        else -> p.let { energyUsage ->
            (energyUsage as EnergyUsage).run {
                val type = payload as EnergyUsageTypeUIModel
                // Production reads electricityProduction. When the chosen consumption is null, the
                // result is null instead of an amount.
                when (type) {
                    EnergyUsageTypeUIModel.Electricity -> electricityConsumption
                    EnergyUsageTypeUIModel.Gas -> gasConsumption
                    EnergyUsageTypeUIModel.Production -> electricityProduction
                }?.let { it.amount }
            }
        }
    }
}
