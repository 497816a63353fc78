/*
 * Registers the More tab's screens on a navigation graph, one NavGraphBuilder extension per group,
 * each adding composable destinations keyed by a serializable route type. The caller runs these
 * inside its navigation host's builder, and every screen receives the same NavHostController, so a
 * navigate or pop from any screen acts on the one back stack. Routes that carry arguments are
 * decoded from the back stack entry with toRoute before the screen is built.
 */
package nl.fennotec.app.more.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import nl.fennotec.app.generic.content.view.ContentPageDestination
import nl.fennotec.app.more.MoreScreen
import nl.fennotec.app.more.contract.ContractListScreen
import nl.fennotec.app.more.information.CustomerInformationScreen
import nl.fennotec.app.more.invoice.InvoiceListScreen
import nl.fennotec.app.more.password.EditPasswordScreen
import nl.fennotec.app.more.productselection.ProductSelectionRoute
import nl.fennotec.app.more.reportmove.ReportMoveProductsScreen
import nl.fennotec.app.more.settings.SettingsScreen

// The More graph's destinations, as MoreNavigationFragment adds them to its navigation host; each
// screen navigates on the one controller of the tab.

/** The More tab's landing screen: its menu. */
fun NavGraphBuilder.Landing(navController: NavHostController) {
    // LandingRoute has no arguments, so the entry isn't read.
    composable<LandingRoute> { MoreScreen(navController) }
}

/** The customer's own pages that the menu opens: their details and the password change. */
fun NavGraphBuilder.ContentHub(navController: NavHostController) {
    composable<CustomerInformationRoute> { CustomerInformationScreen(navController) }
    composable<EditPasswordRoute> { EditPasswordScreen(navController) }
}

/** The menu's list pages: the settings and the products to report a move for. */
fun NavGraphBuilder.ContentList(navController: NavHostController) {
    composable<SettingsRoute> { SettingsScreen(navController) }
    composable<ReportMoveRoute> { ReportMoveProductsScreen(navController) }
}

/** A content page (FAQ, helpdesk, about the app); a modal one has no back button. */
fun NavGraphBuilder.ContentPage(navController: NavHostController) {
    composable<ContentPage2> { backStackEntry ->
        val contentPage = backStackEntry.toRoute<ContentPage2>()
        // isModel true reaches ContentPageDestination as false, and false as true; contentPageId
        // passes through unchanged.
        ContentPageDestination(navController, !contentPage.isModel, contentPage.contentPageId)
    }
}

/** Picks the product whose invoices or contracts are listed next. */
fun NavGraphBuilder.ProductSelection(navController: NavHostController) {
    // Only selectionIntent is read from the route, and unlike the other screens the controller
    // comes second.
    composable<ProductSelection> { ProductSelectionRoute(it.toRoute<ProductSelection>().selectionIntent, navController) }
}

/** The chosen product's invoices. */
fun NavGraphBuilder.InvoiceList(navController: NavHostController) {
    // productType from the route is handed to the screen after the controller, as ContractList
    // does too.
    composable<InvoiceList> { InvoiceListScreen(navController, it.toRoute<InvoiceList>().productType) }
}

/** The chosen product's contracts. */
fun NavGraphBuilder.ContractList(navController: NavHostController) {
    composable<ContractList> { ContractListScreen(navController, it.toRoute<ContractList>().productType) }
}
