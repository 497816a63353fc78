/*
 * Hosts the product details Compose screen, reading the ProductType passed in the launching intent
 * and handing it to ProductDetailsScreen.
 */
package nl.fennotec.app.more.product

import android.os.Build
import android.os.Bundle
import app.main.ComposeActivity
import compose.setActivityContent
import nl.fennotec.app.more.contract.ProductTypeIntentReader.readProductType
import nl.fennotec.app.domain.product.ProductType

class ProductDetailsActivity : ComposeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setActivityContent {
            // API 33 and later use readProductType; older versions use the deprecated untyped
            // lookup with a safe cast.
            val productType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                readProductType(intent)
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra(extraProductType) as? ProductType
            }
            // A missing or mistyped extra makes requireNotNull throw.
            ProductDetailsScreen(productTypeArgument = requireNotNull(productType) as ProductType)
        }
    }

    companion object {

        private const val extraProductType = "ProductTypeArg"
    }
}
