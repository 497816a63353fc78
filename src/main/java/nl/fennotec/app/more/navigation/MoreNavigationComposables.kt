/*
 * Registers the product details destination and shows its screen for the route's product type.
 */
package nl.fennotec.app.more.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import nl.fennotec.app.more.product.ProductDetailsScreen

internal fun NavGraphBuilder.ProductDetails() {
    composable<ProductDetails> {
        ProductDetailsScreen(
            it.toRoute<ProductDetails>().productType
        )
    }
}
