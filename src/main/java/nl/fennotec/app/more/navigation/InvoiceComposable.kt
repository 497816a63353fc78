/*
 * Renders the invoice destination: invoke decodes the back stack entry into an InvoiceList route
 * and passes its productType and the stored NavHostController to InvoiceScreen.
 */
package nl.fennotec.app.more.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import nl.fennotec.app.more.invoice.InvoiceScreen

internal class InvoiceComposable(
    private val navController: NavHostController,
) : Function4<
        @ParameterName(name = "content") AnimatedContentScope,
        @ParameterName(name = "backStackEntry") NavBackStackEntry,
        @ParameterName(name = "composer") Composer,
        @ParameterName(name = "changed") Int,
        Unit,
        > {
    override fun invoke(
        content: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        // The productType is forwarded unchanged, so the screen matches the type this entry was
        // navigated to with.
        val invoiceList = backStackEntry.toRoute<InvoiceList>()
        InvoiceScreen(
            navController = navController,
            productType = invoiceList.productType,
        )
    }
}
