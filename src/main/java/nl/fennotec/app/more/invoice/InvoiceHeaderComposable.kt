/*
 * Captures the product type, close callback and change flags of one InvoiceHeaderContent call so
 * it can be rerun with a composer. It passes the stored flags with the lowest bit set and ignores
 * invoke's changed value.
 */
package nl.fennotec.app.more.invoice

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import nl.fennotec.app.domain.product.ProductType

internal class InvoiceHeaderComposable(
    private val productType: ProductType,
    private val onCloseClick: () -> Unit,
    private val changeFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        InvoiceHeaderContent(
            productType = productType,
            onCloseClick = onCloseClick,
            composer = composer,
            changed = updateChangedFlags(flags = changeFlags or 0x0000_0001),
        )
    }
}
