package nl.fennotec.app.dashboard.allinone.voip

import androidx.compose.runtime.r1_2
import nl.fennotec.app.presentation.dashboard.energy.tariffs.EnergyTariffsDetailsViewModel

// Shared initializer: kind 0 builds the details navigator, any other kind loads the tariff details state
class VoipDetailsLazyProvider(
    val kind: Int,
    val target: Any,
) : () -> Any {
    /**
     * Kind selects the branch, and target must match that branch's type, or the cast throws
     * ClassCastException.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> VoipDetailsActivityHolder(target as VoipDetailsActivity)
            else -> {
                val viewModel = target as EnergyTariffsDetailsViewModel
                // The load starts before the state is wrapped, so the returned holder reflects the
                // request already in flight.
                viewModel.loadData(false)
                r1_2.c(viewModel.dataState)
            }
        }
    }
}
