/*
 * Builds one of three objects for Koin on demand: the index given at construction picks whether
 * each call with a scope and parameters returns a cross-sell source, a view state or an internet
 * details view model. Dependencies come from the scope, and only the view model also needs a value
 * passed in the parameters.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

class AllInOneDefinitions3(val index: Int) : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(scope: Scope, params: ParametersHolder): Any {
    return when (index) {

      0 -> nl.fennotec.app.domain.crosssell.CrossSellSource(scope.get<app.crosssell.SyncStatusRepository>())

      1 -> with(ViewModelQualifiers.module) {
        viewstate.ViewState()
      }

      else -> with(ViewModelQualifiers.module) {
        // Throws DefinitionParameterException when the caller passed no InternetDetailsCard, so
        // the view model is never built without its card.
        val details =
          params.getOrNull<nl.fennotec.app.presentation.dashboard.allinone.model.AllInOneDashboardUIModel.ActiveDashboardUIModel.InternetDetailsCard>()
            ?: throw org.koin.core.error.DefinitionParameterException("No value found for type '${nl.fennotec.app.presentation.dashboard.allinone.model.AllInOneDashboardUIModel.ActiveDashboardUIModel.InternetDetailsCard::class.getFullName()}'")
        val internetAllInOneRepository =
          scope.get<nl.fennotec.app.domain.product.allinone.AllInOneRepository>()
        val internetAllInOneScreen =
          scope.get<nl.fennotec.app.presentation.dashboard.allinone.internet.InternetAllInOneScreen>()
        nl.fennotec.app.presentation.dashboard.allinone.internet.InternetDetailsViewModel(
            details = details, internetAllInOneRepository = internetAllInOneRepository,
            screen = internetAllInOneScreen
        )
      }
    }
  }
}
