/*
 * Builds one of three objects for a Koin scope, selected by kind: the cached contact-person
 * repository, the all-in-one repository, or the energy renewal view model. Any kind besides 0 and
 * 1 builds the view model. That branch requires a RenewalOffer.Energy in the injected parameters,
 * while the other two take all their dependencies from the scope.
 */
package app.di2

import app.ui.state.ContactPersonCache
import deeplink.DeeplinkGateway
import functions.Function2
import app.home.HomeApi
import nl.fennotec.app.data.contactperson.CachedContactPersonRepository
import nl.fennotec.app.data.notification.datasource.DeviceTokenDataSource
import nl.fennotec.app.domain.product.allinone.AllInOneRepository
import nl.fennotec.app.domain.renewal.RenewalStatusProvider
import nl.fennotec.app.domain.renewal.model.RenewalOffer
import nl.fennotec.app.presentation.renewal.energy.EnergyRenewalViewModel
import org.koin.core.error.DefinitionParameterException
import org.koin.core.scope.Scope
import parameters.InjectedParameters

class RepositoryRenewalDefinitions(
    val kind: Int,
) : Function2<Scope, InjectedParameters, Any> {
    override fun invoke(scope: Scope, params: InjectedParameters): Any = when (kind) {
        0 -> CachedContactPersonRepository(scope.get(HomeApi::class, null, null), scope.get(ContactPersonCache::class, null, null), scope.get(DeviceTokenDataSource::class, null, null))
        1 -> {
            // Read of the module holder; the value itself is unused.
            val module = DomainModule.module
            AllInOneRepository(scope.get(DeeplinkGateway::class, null, null))
        }
        else -> {
            val module = PresentationModule.module
            // Only a value of type RenewalOffer.Energy satisfies this lookup. When none is passed,
            // DefinitionParameterException names that nested class and the renewal status provider
            // is never resolved.
            val value = params.getOrNull<RenewalOffer.Energy>(RenewalOffer.Energy::class)
                ?: throw DefinitionParameterException("No value found for type '${RenewalOffer.Energy::class.java.name}'")
            val energy = value as RenewalOffer.Energy
            EnergyRenewalViewModel(energy, scope.get(RenewalStatusProvider::class, null, null))
        }
    }
}
