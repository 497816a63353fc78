/*
 * Renders the contract list destination: invoke decodes the back stack entry into a ContractList
 * route and hands its productType, together with the NavHostController given at construction, to
 * ContractListScreen.
 */
package nl.fennotec.app.more.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import nl.fennotec.app.more.contract.ContractListScreen

internal class ContractListComposable(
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
        // The product type travels as a route argument, so each back stack entry shows the list
        // for the type it was opened with.
        val contractList = backStackEntry.toRoute<ContractList>()
        ContractListScreen(
            navController = navController,
            productType = contractList.productType,
        )
    }
}
