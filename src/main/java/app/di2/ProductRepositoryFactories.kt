/*
 * Builds account and product objects by kind: an identity-server account repository over
 * SubscriptionApi, a ProductFetcher combining ObserveProducts with payment details, or a product
 * picker button view model. Only the view model branch needs caller data: a ProductType and a
 * Boolean, both taken from params. Its ObserveProducts and UI mapper come from the scope.
 */
package app.di2

import app.api.SubscriptionApi
import functions.Function2
import nl.fennotec.app.data.account.IdentityServerAccountRepository
import nl.fennotec.app.domain.product.ObserveProducts
import nl.fennotec.app.domain.product.ProductFetcher
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.presentation.product.ProductPickerButtonViewModel
import nl.fennotec.app.presentation.product.ProductPickerButtonUIModelMapper
import org.koin.core.error.DefinitionParameterException
import org.koin.core.scope.Scope
import parameters.ParametersHolder
import payments.PaymentDetailsRepository

// `kind` selects which definition this factory builds.
class ProductRepositoryFactories(@JvmField val kind: Int) : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any? = when (kind) {
        0 ->
            IdentityServerAccountRepository(
                scope.a(null, SubscriptionApi::class, null),
            )
        1 ->
            ProductFetcher(
                scope.a(null, ObserveProducts::class, null),
                scope.a(null, PaymentDetailsRepository::class, null),
            )
        else -> {
            // Each value is looked up by its type. If either one is absent, a
            // DefinitionParameterException is thrown before the view model is created, so a caller
            // must supply both a ProductType and a Boolean.
            val _productType: ProductType = params.getOrNull(ProductType::class)
                ?: throw DefinitionParameterException(
                    androidx.compose.animation.l_2.a(ProductType::class.java, StringBuilder("No value found for type '"), '\''),
                )
            val _preSelect: Boolean = params.getOrNull(Boolean::class)
                ?: throw DefinitionParameterException(
                    androidx.compose.animation.l_2.a(Boolean::class.java, StringBuilder("No value found for type '"), '\''),
                )

            // The Boolean read into _preSelect is what fills alwaysShow.
            ProductPickerButtonViewModel(
                productType = _productType,
                alwaysShow = _preSelect,
                productRepository = scope.a(null, ObserveProducts::class, null),
                mapper = scope.a(null, ProductPickerButtonUIModelMapper::class, null),
            )
        }
    }
}
