package nl.fennotec.app.more.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import nl.fennotec.app.more.reportmove.ReportMoveProductsScreen
import nl.fennotec.app.more.settings.SettingsScreen

// Waits on not-in-build.txt with SettingsScreen.kt and ReportMoveProductsScreenKt.kt, the screens
// it shows, and with MoreNavigationFragment, which calls it.

/** The menu's list pages: the settings and the products to report a move for. */
fun NavGraphBuilder.ContentList(navController: NavHostController) {
    composable<SettingsRoute> { SettingsScreen(navController) }
    composable<ReportMoveRoute> { ReportMoveProductsScreen(navController) }
}
