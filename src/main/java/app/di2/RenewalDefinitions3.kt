/*
 * Selects by index what each call creates: a ContactPersonState backed by the value cache
 * registered under the name "contactPersonValueCache", an AccountRemoteSource, or an
 * EnergyRenewalTariffsViewModel for any other index.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

class RenewalDefinitions3(val index: Int) : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, params: ParametersHolder): Any {
    return when (index) {

      0 -> app.ui.state.ContactPersonState(
          scope.get<valuecache.ValueCache>(
              qualifier = qualifiers.NameQualifier("contactPersonValueCache")
          )
      )

      1 -> with(FactoryQualifiers.module) {
        // The dependency type is inferred from the AccountRemoteSource constructor, so this lookup
        // changes if that parameter's type does.
        nl.fennotec.app.domain.account.AccountRemoteSource(scope.get())
      }

      else -> with(ViewModelQualifiers.module) {
        // The OfferState must come from the caller's parameters, and if it is missing a
        // DefinitionParameterException is thrown.
        val offerState = params.getOrNull<offer.OfferState>()
            ?: throw org.koin.core.error.DefinitionParameterException("No value found for type '${offer.OfferState::class.getFullName()}'")
        nl.fennotec.app.presentation.renewal.energy.tariffs.EnergyRenewalTariffsViewModel(
            offerState,
            scope.get<text.TextProvider>(),
            scope.get<pricing.PriceStrings>()
        )
      }
    }
  }
}
