/*
 * Reports one analytics screen view for the contract list, chosen by product type.
 */
package nl.fennotec.app.more.contract

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.presentation.generic.analytics.Screen
import nl.fennotec.app.presentation.more.contract.ContractDependencies

@Composable
internal fun ContractScreenTracker(
    productTypeState: State<ProductType>,
    tracker: ContractDependencies,
) = LaunchedEffect(Unit) {
    // LaunchedEffect keyed on Unit runs once each time this enters composition and reads the
    // product type at that moment, so a later change does not report again.
    val screen =
        when (productTypeState.value) {
            ProductType.Energy -> Screen.MoreContractsEnergy
            ProductType.Mobile -> Screen.MoreContractsMobile
            ProductType.AllInOne -> Screen.MoreContractsBa
        }
    tracker.tracker.trackScreen(screen)
}
