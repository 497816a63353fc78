/*
 * Acts as a Koin definition that builds, by caseId, insight detail texts, a metadata mapper, an
 * energy mandate repository or a free-details mapper, with a new object on each call.
 */
package app.di2

import energy.contract.MetaDataMapper
import nl.fennotec.app.dashboard.energy.EnergyInsightDetailsTexts
import nl.fennotec.app.domain.product.energy.EnergyMandateRepository
import nl.fennotec.app.presentation.dashboard.energy.free.details.FreeDetailsMapper
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class EnergyFactoryDefinitions(val caseId: Int) : (Scope, ParametersHolder) -> Any {
    override operator fun invoke(scope: Scope, params: ParametersHolder): Any {
        return when (caseId) {
            // The texts take a context from the scope, so that binding must exist whenever case 0
            // is requested.
            0 -> EnergyInsightDetailsTexts(context = scope.get())
            1 -> {
                val qualifier = EnergyQualifiers.qualifier
                MetaDataMapper()
            }
            2 -> {
                val qualifier = FactoryQualifiers.qualifier
                // All three repository dependencies come from the scope; if any binding is
                // missing, resolving this case fails.
                EnergyMandateRepository(
                    energyProductSource = scope.get(),
                    productRepository = scope.get(),
                    energyPriceHolder = scope.get(),
                )
            }
            else -> {
                val qualifier = ViewModelQualifiers.qualifier
                FreeDetailsMapper()
            }
        }
    }
}
