/*
 * Captures the navigation controller, product type, possibly null view model and flags of one
 * InvoiceListScreenContent call, so it can be rerun with a composer.
 */
package nl.fennotec.app.more.invoice

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavController
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.presentation.more.invoice.InvoiceListViewModel

internal class InvoiceListScreen(
    private val navController: NavController,
    private val productType: ProductType,
    private val viewModel: InvoiceListViewModel?,
    private val changeFlags: Int,
    private val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        InvoiceListScreenContent(
            navController = navController,
            productType = productType,
            viewModel = viewModel,
            composer = composer,
            changed = updateChangedFlags(flags = changeFlags or 0x0000_0001),
            default = defaultFlags,
        )
    }
}
