/*
 * Builds renewal-related objects by kind. Kind 0 is a SecureRandomHolder with no dependencies, and
 * kind 1 is an ObserveProducts use case over the product and contact-person repositories. Any
 * other kind is an all-in-one renewal view model, which needs a RenewalOffer.AllInOne passed by
 * the caller in params plus an ObserveAllInOneRenewalOffers from the scope.
 */
package app.di2

import functions.Function2
import nl.fennotec.app.data.authorisation.SecureRandomHolder
import nl.fennotec.app.domain.contactperson.ContactPersonRepository
import nl.fennotec.app.domain.product.ObserveProducts
import nl.fennotec.app.domain.renewal.ObserveAllInOneRenewalOffers
import nl.fennotec.app.domain.renewal.model.RenewalOffer
import nl.fennotec.app.presentation.renewal.allinone.AllInOneRenewalViewModel
import org.koin.core.error.DefinitionParameterException
import org.koin.core.scope.Scope
import parameters.ParametersHolder
import repository.ProductRepository

// `kind` selects which definition this factory builds.
class RenewalFactories(@JvmField val kind: Int) : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any? = when (kind) {
        0 ->
            SecureRandomHolder()
        1 ->
            ObserveProducts(
                scope.a(null, ProductRepository::class, null),
                scope.a(null, ContactPersonRepository::class, null),
            )
        else -> {
            // Only the AllInOne subtype of RenewalOffer is requested here. A missing value makes
            // this throw DefinitionParameterException, and no view model is built.
            val _offer: RenewalOffer.AllInOne = params.getOrNull(RenewalOffer.AllInOne::class)
                ?: throw DefinitionParameterException(
                    androidx.compose.animation.l_2.a(RenewalOffer.AllInOne::class.java, StringBuilder("No value found for type '"), '\''),
                )

            AllInOneRenewalViewModel(
                allInOneRenewalResult = _offer,
                renewalRepository = scope.a(null, ObserveAllInOneRenewalOffers::class, null),
            )
        }
    }
}
