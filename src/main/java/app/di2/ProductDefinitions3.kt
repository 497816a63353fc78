/*
 * Builds one of four objects for a Koin scope, selected by kind: the bank selection view model,
 * the mobile dashboard observer, the all-energy-tariffs fetcher, or the config use case. Kinds 0,
 * 1 and 2 map to the first three, and every other value builds the config use case. Only the bank
 * selection branch reads the injected parameters.
 */
package app.di2

import com.jalsanix.generic.content.compose.presentation.ContentPageTracker
import com.jalsanix.generic.content.core.domain.FetchContentPage
import config.ConfigRepository
import app.content.ui.BankSelectionViewModel
import functions.Function2
import app.repository2.MobileRepository
import nl.fennotec.app.domain.product.FetchProducts
import nl.fennotec.app.domain.product.ObserveProducts
import nl.fennotec.app.domain.product.energy.tariffs.FetchAllEnergyTariffs
import nl.fennotec.app.domain.product.mobile.ObserveMobileDashboard
import org.koin.core.error.DefinitionParameterException
import org.koin.core.scope.Scope
import parameters.InjectedParameters
import tariff.TariffRepository
import usecase.ConfigUseCase

class ProductDefinitions3(
    val kind: Int,
) : Function2<Scope, InjectedParameters, Any> {
    override fun invoke(scope: Scope, params: InjectedParameters): Any = when (kind) {
        0 -> {
            // The caller must pass a String entry id. Without one, DefinitionParameterException is
            // thrown naming java.lang.String, and none of the view model's scope dependencies are
            // looked up.
            val value = params.getOrNull(String::class)
                ?: throw DefinitionParameterException("No value found for type '${String::class.java.name}'")
            val entryId = value as String
            BankSelectionViewModel(entryId, scope.get(ContentPageTracker::class, null, null), scope.get(FetchContentPage::class, null, null))
        }
        1 -> {
            // Read of the module holder; the value itself is unused.
            val module = DomainModule.module
            ObserveMobileDashboard(scope.get(ObserveProducts::class, null, null), scope.get(MobileRepository::class, null, null))
        }
        2 -> {
            val module = DomainModule.module
            FetchAllEnergyTariffs(scope.get(TariffRepository::class, null, null), scope.get(FetchProducts::class, null, null))
        }
        else -> {
            val module = PresentationModule.module
            ConfigUseCase(scope.get(ConfigRepository::class, null, null))
        }
    }
}
