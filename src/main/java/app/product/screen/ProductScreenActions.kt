/*
 * Carries out the product screen's view callbacks on a host context. showProductName opens a link,
 * showProduct starts the IBAN editor for a product type, and close goes back.
 */
package app.product.screen

import android.content.Intent
import androidx.compose.foundation.k_2
import app.core.HostContext
import app.core.backNavigator
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.more.iban.EditIbanActivity
import nl.fennotec.app.presentation.more.product.ProductView

class ProductScreenActions(val context: HostContext) : ProductView {

    override fun showProductName(url: String) {
        // Hands the URL to the shared link opener
        k_2.s(context, url)
    }

    override fun showProduct(productType: ProductType) {
        // The explicit component makes the intent open EditIbanActivity directly, with the product
        // type attached as an extra.
        val intent = Intent(context, EditIbanActivity::class.java)
        intent.putExtra("EDIT_IBAN_PRODUCT_TYPE_KEY", productType)
        context.startActivity(intent)
    }

    override fun close() {
        // Goes back through the host's back navigator.
        context.backNavigator().navigateBack()
    }
}
