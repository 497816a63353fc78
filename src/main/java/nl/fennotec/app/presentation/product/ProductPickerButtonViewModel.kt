/*
 * Turns the observed products of one product type into an optional UI model for a picker button,
 * and turns button taps into picker-open actions. The first read of `products` launches a
 * coroutine in viewModelScope, with Timber::e passed as the error handler. That coroutine collects
 * observeProducts and writes each mapped result into uiState. The read returns uiState's read-only
 * view at once, and later reads reuse the same flow without a second collection. Taps post
 * OpenProductPicker, carrying the constructor's productType, onto actions, and actionFlow is built
 * from actions.
 */
package nl.fennotec.app.presentation.product

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalsanix.utility.utils.android.extensions.launchWithErrorHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import nl.fennotec.app.domain.generic.StatefulData
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.domain.product.ObserveProducts
import nl.fennotec.app.domain.product.model.EnergyProduct
import nl.fennotec.app.domain.product.model.MobileProduct
import app.event.EventChannelFlow
import app.event.EventStateFlow
import nl.fennotec.app.presentation.product.model.ProductPickerButtonUIModel
import nl.fennotec.app.presentation.product.model.ProductPickerButtonUIModel.Icon
import timber.log.Timber

class ProductPickerButtonViewModel(
    private val productType: ProductType,
    private val alwaysShow: Boolean,
    private val productRepository: ObserveProducts,
    private val mapper: ProductPickerButtonUIModelMapper,
) : ViewModel() {
    /**
     * Starts as null, so the button stays hidden until loaded data arrives; only fetchProducts
     * writes it.
     */
    private val uiState = MutableStateFlow<ProductPickerButtonUIModel?>(null)
    /**
     * Being lazy, the collection starts on first access rather than at construction, and at most
     * once per instance.
     */
    val products by lazy { fetchProducts() }

    private val actions = EventStateFlow<ProductPickerAction>()
    val actionFlow = EventChannelFlow(actions)

    /** A tap on the button opens the picker of this product type. */
    fun onClickProductPickerButton() {
        actions.post(ProductPickerAction.OpenProductPicker(productType))
    }

    private companion object {
        /**
         * Declared as an extension inside the private companion so it can reach the instance's
         * private fields; it returns before the launched coroutine emits anything.
         */
        private fun ProductPickerButtonViewModel.fetchProducts(): StateFlow<ProductPickerButtonUIModel?> {
            viewModelScope.launchWithErrorHandler(Timber::e) {
                // collectLatest moves on to each new emission; the mapping below is synchronous,
                // so each emission simply overwrites the previous state.
                productRepository
                    .observeProducts(productType)
                    .collectLatest {
                        // Anything other than loaded data hides the button
                        uiState.value =
                            (it as? StatefulData.Data)?.data?.let { data ->
                                val products = data.products

                                // The model becomes null, hiding the button, when there are fewer
                                // than two products unless alwaysShow is set; showArrow likewise
                                // needs more than one product.
                                ProductPickerButtonUIModel(
                                    text =
                                        data.activeProduct.let {
                                            // Mobile products show their phone number; every other
                                            // product shows an address label built from zip code
                                            // and house number.
                                            when (it) {
                                                is MobileProduct -> it.phoneNumber
                                                else ->
                                                    buildString {
                                                        val zipCode = it.address.zipCode
                                                        val houseNumber = it.address.houseNumber
                                                        val addition = it.address.houseNumberExtension

                                                        // Example: zipCode "1234AB", house number 12 and
                                                        // addition "a" give "1234 AB - 12-a"; without an
                                                        // addition the result is "1234 AB - 12".
                                                        append(zipCode.take(4))
                                                        append(" ")
                                                        append(zipCode.drop(4))
                                                        append(" - ")
                                                        append(
                                                            if (!addition.isNullOrEmpty()) {
                                                                "$houseNumber-$addition"
                                                            } else {
                                                                houseNumber.toString()
                                                            },
                                                        )
                                                    }
                                            }
                                        },
                                    showArrow = products.size > 1,
                                    icon =
                                        (data.activeProduct as? EnergyProduct)?.let {
                                            // Inactive energy products get no icon; non-energy
                                            // products already get null from the as? cast.
                                            if (!it.isActive) {
                                                return@let null
                                            }
                                            // Gas is checked first, so a product with both
                                            // connection types shows the gas icon.
                                            if (it.connectionTypes.contains(EnergyProduct.EnergyConnectionType.Gas)) {
                                                return@let Icon.Gas
                                            }
                                            if (it.connectionTypes.contains(EnergyProduct.EnergyConnectionType.Electricity)) {
                                                return@let Icon.Electricity
                                            }
                                            // Any other connection type yields no icon.
                                            return@let null
                                        },
                                ).takeIf { products.size > 1 || alwaysShow }
                            }
                    }
            }
            return uiState.asStateFlow()
        }
    }
}
