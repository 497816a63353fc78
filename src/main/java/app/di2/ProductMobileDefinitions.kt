/*
 * Acts as an indexed Koin definition that builds a mobile holder, a product holder or the feedback
 * screen, each wrapping a single dependency resolved from the passed scope.
 */
package app.di2

import app.budget.ProductHolder
import nl.fennotec.app.domain.product.mobile.MobileHolder
import nl.fennotec.app.presentation.feedback.FeedbackScreen
import config.ConfigRepository
import hx.a_2
import energydata.EnergyProductSource
import org.koin.core.scope.Scope
import repository.MobileRepository

internal class ProductMobileDefinitions(index: Int) : (Scope, a_2) -> Any {
    @JvmField val idx: Int = index

    override fun invoke(
        scope: Scope,
        params: a_2,
    ): Any {
        return when (idx) {
            0 ->
                MobileHolder(
                    scope.get<MobileRepository>(),
                )
            // Unlike the other branches, index 1 builds ProductHolder with a plain constructor
            // call rather than inside a module run block.
            1 ->
                ProductHolder(
                    scope.get<EnergyProductSource>(),
                )
            else ->
                AppModule2.appModule
                    .run {
                        FeedbackScreen(
                            scope.get<ConfigRepository>(),
                        )
                    }
        }
    }
}
