/*
 * Supplies Koin with an energy config source, an IBAN edit view model or the energy dashboard view
 * model, picked by caseId. Each call constructs a new instance whose collaborators come from scope
 * lookups.
 */
package app.di2

import app.energy.EnergyConfigSource
import nl.fennotec.app.presentation.dashboard.energy.EnergyDashboardViewModel
import nl.fennotec.app.presentation.more.iban.EditIbanViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class EnergyDashboardDefinitions2(val caseId: Int) : (Scope, ParametersHolder) -> Any {
    override operator fun invoke(scope: Scope, params: ParametersHolder): Any {
        return when (caseId) {
            // The config source takes its one dependency positionally, so the scope lookup is
            // typed by that single constructor parameter.
            0 -> EnergyConfigSource(
                scope.get()
            )
            1 -> {
                val qualifier = ViewModelQualifiers.qualifier
                // productType is read from the parameters passed when the view model is requested,
                // not from the scope, so the caller must supply it.
                EditIbanViewModel(
                    productType = params.get(),
                    ibanValidator = scope.get(),
                    updateIban = scope.get(),
                    ibanDependencies = scope.get(),
                )
            }
            else -> {
                val qualifier = ViewModelQualifiers.qualifier
                // Any caseId other than 0 or 1 lands here. All sixteen collaborators are resolved
                // from the scope, and each lookup is typed by its named constructor parameter.
                EnergyDashboardViewModel(
                    fetchDetails = scope.get(),
                    updateAllocationMandate = scope.get(),
                    updateDailyReadingsMandate = scope.get(),
                    fetchDashboardNews = scope.get(),
                    massDisclosureAgreementOfferedHolder = scope.get(),
                    productHolder = scope.get(),
                    fetchChangeStartDeeplink = scope.get(),
                    deeplinkProductMapper = scope.get(),
                    energyContractTracker = scope.get(),
                    stateChecker = scope.get(),
                    productHasNoSmartMeter = scope.get(),
                    homeEnergyScreen = scope.get(),
                    energyMapper = scope.get(),
                    dashboardPlaceholder = scope.get(),
                    shouldShowPopUp = scope.get(),
                    markPopUpShown = scope.get(),
                )
            }
        }
    }
}
