package app.di2

import nl.fennotec.app.domain.product.mobile.CreateMobileExtraCreditOrder
import nl.fennotec.app.domain.product.mobile.MobileHolder
import nl.fennotec.app.domain.timeline.GetTimeline
import nl.fennotec.app.presentation.dashboard.mobile.extracredit.BuyExtraCreditArg
import nl.fennotec.app.presentation.dashboard.mobile.extracredit.BuyExtraCreditViewModel
import nl.fennotec.app.presentation.dashboard.mobile.extracredit.ExtraCreditPlaceholder
import nl.fennotec.app.presentation.support.landing.LandingFeature
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.TimelineRepository as PreferenceRepository

// Koin factory and view model definitions, the created type is chosen by kind.
class ExtraCreditDefinitions(
    val kind: Int
) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Kinds outside 0 and 1 fall through to LandingFeature, which needs nothing from the scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (kind) {
        // Only kind 1 reads the parameters; every other kind ignores them.
        0 -> GetTimeline(scope.get<PreferenceRepository>())
        // the argument comes from the view model parameters, the rest from the scope
        1 -> BuyExtraCreditViewModel(
            params.get<BuyExtraCreditArg>(),
            scope.get<MobileHolder>(),
            scope.get<ExtraCreditPlaceholder>(),
            scope.get<CreateMobileExtraCreditOrder>()
        )
        else -> LandingFeature()
    }
}
