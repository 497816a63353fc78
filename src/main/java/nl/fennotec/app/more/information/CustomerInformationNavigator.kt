/*
 * Implements InformationView by turning each call into navigation: details go to the move report
 * route, a product type opens its product details, and close pops the back stack.
 */
package nl.fennotec.app.more.information

import android.app.Activity
import androidx.navigation.NavController
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.more.navigation.ProductDetails
import nl.fennotec.app.more.navigation.ReportMoveRoute
import nl.fennotec.app.presentation.more.information.InformationView

class CustomerInformationNavigator(
    activity: Activity,
    private val navigator: NavController
) : InformationView {

    override fun showDetails() {
        navigator.navigate(ReportMoveRoute)
    }

    override fun showProduct(productType: ProductType) {
        navigator.navigate(ProductDetails(productType))
    }

    override fun close() {
        navigator.popBackStack()
    }
}
