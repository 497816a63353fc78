/*
 * Builds one of three objects for a dependency-injection container, chosen by kind: a
 * contact-person details observer, a SIM activation view model, or a cross-sell view model. Each
 * call resolves the constructor arguments from the given Koin scope, so every invoke returns a new
 * instance. Only the cross-sell branch also reads a caller-supplied CrossSellAddressOffer from
 * params.
 */
package app.di2

import functions.Function2
import nl.fennotec.app.domain.account.AccountStorage
import nl.fennotec.app.domain.contactperson.ObserveContactPersonDetails
import nl.fennotec.app.domain.crosssell.CrossSellRepository
import nl.fennotec.app.domain.crosssell.model.CrossSellAddressOffer
import nl.fennotec.app.domain.product.mobile.ActivateSimCard
import nl.fennotec.app.presentation.crosssell.CrossSellPageMapper
import nl.fennotec.app.presentation.crosssell.CrossSellViewModel
import nl.fennotec.app.presentation.dashboard.mobile.simcard.activate.SimCardActivateViewModel
import org.koin.core.error.DefinitionParameterException
import org.koin.core.scope.Scope
import parameters.ParametersHolder
import session.SessionRepository

// `kind` selects which definition this factory builds.
class ContactPersonFactories(@JvmField val kind: Int) : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any? = when (kind) {
        0 ->
            ObserveContactPersonDetails(
                scope.a(null, SessionRepository::class, null),
                scope.a(null, AccountStorage::class, null),
            )
        1 ->
            SimCardActivateViewModel(
                scope.a(null, ActivateSimCard::class, null),
            )
        else -> {
            // Any kind other than 0 or 1, for example 2 or -1, ends up here. If params yields no
            // offer, no view model is built and a DefinitionParameterException is thrown instead.
            val _offer: CrossSellAddressOffer = params.getOrNull(CrossSellAddressOffer::class)
                ?: throw DefinitionParameterException(
                    androidx.compose.animation.l_2.a(CrossSellAddressOffer::class.java, StringBuilder("No value found for type '"), '\''),
                )

            CrossSellViewModel(
                addressOffer = _offer,
                pageMapper = scope.a(null, CrossSellPageMapper::class, null),
                repository = scope.a(null, CrossSellRepository::class, null),
            )
        }
    }
}
