/*
 * Acts as one two-argument function whose behaviour is picked by definitionKind, so one class can
 * back several dependency definitions. Kind 0 returns the second argument when the first is true
 * and null otherwise. Kinds 1 and 2 read dependencies from a Koin Scope to build an
 * InstallStateAdapter or an UpdateTvReceivers, and any other kind builds a FaqViewModel. The
 * arguments arrive untyped and are cast per kind, so a caller passing the wrong pair for its kind
 * gets a ClassCastException.
 */
package app.di.definitions

import tracking.Tracker
import app.di2.FactoryQualifiers
import app.di2.EnergyQualifiers
import app.di2.ViewModelQualifiers
import energy.storage.ContractCache
import faq3.SupportFaqParams
import install.InstallState
import install.InstallStateAdapter
import nl.fennotec.app.domain.product.FetchProducts
import nl.fennotec.app.domain.product.allinone.UpdateTvReceivers
import nl.fennotec.app.presentation.deeplink.DeeplinkLandingAction
import nl.fennotec.app.presentation.support.faq.FaqFeature
import nl.fennotec.app.presentation.support.faq.FaqViewModel
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class DefinitionLambda(
    private val definitionKind: Int,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNUSED_VARIABLE")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (definitionKind) {
            0 -> {
                val featureToggle = p1 as Boolean
                val installState = p2 as DeeplinkLandingAction?
                return if (featureToggle) {
                    installState
                } else {
                    null
                }
            }
            1 -> {
                // Every kind except 0 expects a Scope first and a ParametersHolder second.
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                val q = EnergyQualifiers.module
                val installState = scope.get<InstallState>()
                return InstallStateAdapter(installState)
            }
            2 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                val q = FactoryQualifiers.appModule
                val fetchProducts = scope.get<FetchProducts>()
                val contractCache = scope.get<ContractCache>()
                return UpdateTvReceivers(
                    fetchProducts,
                    contractCache,
                )
            }
            else -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                val q = ViewModelQualifiers.appModule
                // SupportFaqParams must come from the parameters passed at creation, not from the
                // scope; without it, creation fails with DefinitionParameterException naming the
                // type.
                val supportFaqParams = params.getOrNull<SupportFaqParams>()
                    ?: throw DefinitionParameterException("No value found for type '${SupportFaqParams::class.java.name}'")
                val faqFeature = scope.get<FaqFeature>()
                val sinkHolder = scope.get<Tracker>()
                return FaqViewModel(
                    supportFaqParams,
                    faqFeature,
                    sinkHolder,
                )
            }
        }
    }
}
