/*
 * Returns one of two values depending on kind. Kind 0 gives list parameters built from a product
 * type, and any other kind gives an advice view model's suggestion flow wrapped in a mutable
 * state.
 */
package nl.fennotec.app.more.invoice

import androidx.compose.runtime.mutableStateOf
import app.invoice.list.InvoiceListArgs
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.adviceinfo.AdviceInformationViewModel
import parameters.parametersOf

internal class InvoiceViewModelSupplier(
    private val kind: Int,
    private val source: Any,
) : () -> Any {

    override fun invoke(): Any =
    when (kind) {
        0 -> parametersOf(InvoiceListArgs(productType = source as ProductType))
        else -> (source as AdviceInformationViewModel).apply {
                fetchSuggestion(isRefreshCall = false)
            }.let {
                mutableStateOf(it.suggestionFlow)
            }
    }

}
