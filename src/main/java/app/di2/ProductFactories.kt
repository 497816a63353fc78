/*
 * Builds product-related objects by kind, with all inputs taken from the scope. Kind 0 is an
 * observer of mobile order payment status over MobileRepository, and kind 1 is a FetchTariffDays
 * use case over the tariff repository and FetchProducts. Any other kind is a LoginScreen given a
 * ConfigRepository.
 */
package app.di2

import analytics.ConfigRepository
import functions.Function2
import repository.MobileRepository
import nl.fennotec.app.domain.product.FetchProducts
import nl.fennotec.app.domain.product.energy.tariffs.FetchTariffDays
import nl.fennotec.app.domain.product.mobile.ObserveMobileOrderPaymentStatus
import nl.fennotec.app.presentation.login.LoginScreen
import org.koin.core.scope.Scope
import parameters.ParametersHolder
import repository.TariffRepository

// `kind` selects which definition this factory builds.
class ProductFactories(@JvmField val kind: Int) : Function2<Scope, ParametersHolder, Any?> {
    /**
     * ConfigRepository in this file is the analytics-package type, not the config-package one used
     * by the contract and mobile factories.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any? = when (kind) {
        0 ->
            ObserveMobileOrderPaymentStatus(
                scope.a(null, MobileRepository::class, null),
            )
        1 ->
            FetchTariffDays(
                scope.a(null, TariffRepository::class, null),
                scope.a(null, FetchProducts::class, null),
            )
        else ->
            LoginScreen(
                scope.a(null, ConfigRepository::class, null),
            )
    }
}
