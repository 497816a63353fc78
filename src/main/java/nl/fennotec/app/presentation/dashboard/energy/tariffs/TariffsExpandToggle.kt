/*
 * Works out whether the energy offer source is unavailable, stores the result in the view model's
 * shared flag and returns that flag as a read-only flow.
 */
package nl.fennotec.app.presentation.dashboard.energy.tariffs

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class TariffsExpandToggle(
    private val viewModel: EnergyTariffsDetailsViewModel
) : Function0<StateFlow<Boolean>> {
    override fun invoke(): StateFlow<Boolean> {
        val unavailable = !viewModel.energyOfferHolder.source.isAvailable()
        viewModel.mutableMeterUnavailable.value = unavailable
        return viewModel.mutableMeterUnavailable.asStateFlow()
    }
}
