/*
 * Stores the arguments of one NormalEnergyTariffsDetailsContent call, including its loading flag,
 * feature toggles and five callbacks, so that the call can be replayed as a (Composer, Int)
 * function. invoke passes each stored value through unchanged and supplies the composer it is
 * given. It hands over changed with bit 0 set by or 1 before a_2.o.
 */
package nl.fennotec.app.dashboard.energy.tariffs

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.energy.comparison.ComparisonState
import app.energy.tariff.EnergyTariffsDayItem
import app.energy.tariff.EnergyTariffsDaysUIModel
import nl.fennotec.app.domain.generic.FeatureToggles

class EnergyTariffsContentLambda(
    private val energyTariffsDetails: ComparisonState,
    private val energyTariffsDays: EnergyTariffsDaysUIModel,
    private val loading: Boolean,
    private val onItemSelected: (Any?) -> Unit,
    private val featureFlags: FeatureToggles,
    private val onTariffLegendClick: (Any?) -> Unit,
    private val onPageItemSelected: (EnergyTariffsDayItem) -> Unit,
    private val onFAQClick: () -> Unit,
    private val onRetryTariffsClick: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changedFlags: Int,
    ) {
        // The or 1 turns a stored 2 into 3 and leaves 3 as 3, while defaults goes through as flags
        // with no change.
        NormalEnergyTariffsDetailsContent(
            energyTariffsDetails = this.energyTariffsDetails,
            energyTariffsDays = this.energyTariffsDays,
            loading = this.loading,
            onItemSelected = this.onItemSelected,
            featureFlags = this.featureFlags,
            onTariffLegendClick = this.onTariffLegendClick,
            onPageItemSelected = this.onPageItemSelected,
            onFAQClick = this.onFAQClick,
            onRetryTariffsClick = this.onRetryTariffsClick,
            modifier = this.modifier,
            composer = composer,
            changed = a_2.o(this.changed or 1),
            flags = this.defaults,
        )
    }
}
