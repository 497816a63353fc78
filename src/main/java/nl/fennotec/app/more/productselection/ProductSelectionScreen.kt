/*
 * Shows three product rows (energy, all-in-one and mobile) whose labels and toolbar title depend
 * on whether the user is picking contracts or invoices. ProductSelectionRoute gets the view model
 * from Koin with the intent as a parameter, collects its state and passes it down to the stateless
 * ProductSelectionScreen. Row clicks go to the view model, which answers through eventsFlow. The
 * route turns those events into navigation to the contract or invoice list, or into a back-stack
 * pop. Screen views and click events are tracked through the store of the injected dependencies.
 */
package nl.fennotec.app.more.productselection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.jalsanix.utility.poser.extension.retrieveAsEffect
import com.jalsanix.utility.poser.utils.disposableEffectOnResume
import nl.fennotec.app.R
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.generic.compose.composable.TextRowWithIcon
import nl.fennotec.app.generic.compose.composable.Toolbar
import nl.fennotec.app.more.navigation.ContractList
import nl.fennotec.app.more.navigation.InvoiceList
import nl.fennotec.app.presentation.generic.analytics.Screen
import nl.fennotec.app.presentation.more.productionselection.ProductionSelectionDependencies
import nl.fennotec.app.presentation.more.productionselection.ProductSelectionViewModel
import nl.fennotec.app.presentation.more.productionselection.model.ProductSelectionIntent
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import product.ProductIntent
import product.ProductSelectionState
import compose.Dimens

/**
 * Stateless layout. With a null state, every row gets a null selection flag. Each when over intent
 * must cover both intents, so a new intent needs a branch in the title and in all three rows.
 */
@Composable
fun ProductSelectionScreen(
    state: ProductSelectionState?,
    intent: ProductSelectionIntent,
    onClickMobile: () -> Unit,
    onClickEnergy: () -> Unit,
    onClickAllInOne: () -> Unit,
    onClickClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier =
        modifier
            .background(color = colorResource(id = R.color.cultured)),
        verticalArrangement = Arrangement.spacedBy(Dimens.rowSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Back in the toolbar calls onClickClose, which the route wires to the view model rather
        // than popping the back stack directly.
        Toolbar(
            title = when (intent) {
                ProductSelectionIntent.ContractList -> stringResource(id = R.string.contract_products_screen_title)
                ProductSelectionIntent.InvoiceList -> stringResource(id = R.string.invoice_products_screen_title)
            },
            onBack = onClickClose,
        )

        TextRowWithIcon(
            text = when (intent) {
                ProductSelectionIntent.ContractList -> stringResource(
                    id = R.string.contract_products_energy,
                )

                ProductSelectionIntent.InvoiceList -> stringResource(
                    id = R.string.invoice_products_energy,
                )
            },
            isSelected = state?.isEnergySelected,
            icon = painterResource(id = R.drawable.ic_energie),
            onClick = onClickEnergy,
        )

        TextRowWithIcon(
            text = when (intent) {
                ProductSelectionIntent.ContractList -> stringResource(
                    id = R.string.contract_products_all_in_one,
                )

                ProductSelectionIntent.InvoiceList -> stringResource(
                    id = R.string.invoice_products_all_in_one,
                )
            },
            isSelected = state?.isAllInOneSelected,
            icon = painterResource(id = R.drawable.ic_internet_and_tv),
            onClick = onClickAllInOne,
        )

        TextRowWithIcon(
            text = when (intent) {
                ProductSelectionIntent.ContractList -> stringResource(
                    id = R.string.contract_products_mobile,
                )

                ProductSelectionIntent.InvoiceList -> stringResource(
                    id = R.string.invoice_products_mobile,
                )
            },
            isSelected = state?.isMobileSelected,
            icon = painterResource(id = R.drawable.ic_mobile),
            onClick = onClickMobile,
        )
    }
}

/**
 * Stateful entry point. The default viewModel argument lets Koin build the view model with the
 * intent, and callers may pass their own instead.
 */
@Composable
fun ProductSelectionRoute(
    intent: ProductSelectionIntent,
    navController: NavController,
    viewModel: ProductSelectionViewModel = koinViewModel {
        parametersOf(intent)
    },
) {
    val tracker = koinInject<ProductionSelectionDependencies>()
    // The StateFlow's current value is read first, and later emissions recompose the screen. The
    // value may be null, and then null selection flags reach the rows.
    val productState = viewModel.lazyDeepLinks.value.collectAsState()
    // Keyed on navController, so a new controller yields a new navigator instead of a stale one.
    val navigator = remember(navController) { ProductSelectionNavigator(navController) }

    // Each event from the view model becomes one navigation call, which carries the event's
    // productType into the ContractList or InvoiceList destination.
    viewModel.eventsFlow.retrieveAsEffect { action ->
        when (action) {
            is ProductIntent.OpenContractList -> navigator.navigator.navigate(
                ContractList(productType = action.productType),
            )

            is ProductIntent.OpenInvoiceList -> navigator.navigator.navigate(
                InvoiceList(
                    productType = action.productType,
                ),
            )

            // Close pops the top destination, leaving this screen.
            ProductIntent.Close -> navigator.navigator.popBackStack()
        }
    }

    // Reports MoreContracts or MoreInvoices, depending on the intent this route was opened with.
    disposableEffectOnResume {
            tracker.store.trackScreen(
                screen = when (intent) {
                    ProductSelectionIntent.ContractList -> Screen.MoreContracts
                    ProductSelectionIntent.InvoiceList -> Screen.MoreInvoices
                },
            )
        }
    // Mobile and energy clicks go straight to view model handlers, while the all-in-one handler is
    // built here so it can add tracking first.
    ProductSelectionScreen(
        state = productState.value,
        intent = intent,
        onClickMobile = viewModel::onClickMobile,
        onClickEnergy = viewModel::onClickEnergy,
        onClickAllInOne = {
            if (intent == ProductSelectionIntent.ContractList) {
                // Only contract selection logs this event. It is logged before selectProduct runs,
                // with null passed for both extra arguments.
                tracker.store.trackEvent("more_contracts_ba", null, null)
            }
            viewModel.selectProduct(productType = ProductType.AllInOne)
        },
        onClickClose = viewModel::onClickClose,
    )
}
