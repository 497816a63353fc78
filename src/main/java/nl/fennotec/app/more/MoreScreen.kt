/*
 * Builds the More tab from a green header, one row per MoreItem entry and a red logout row.
 * MoreContent takes only callbacks, so it can be drawn without a view model. MoreScreen supplies
 * those callbacks: a menu row runs its entry's open on a MoreNavigator, and logout goes to the
 * view model through LogoutClickWrapper.
 */
package nl.fennotec.app.more

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.ArrowTextRow
import nl.fennotec.app.generic.compose.composable.ClickableTextRow
import nl.fennotec.app.generic.compose.composable.GreenBox
import nl.fennotec.app.generic.compose.composable.WeightedWhiteText
import nl.fennotec.app.generic.compose.extension.consumeAsLaunchedEffect
import nl.fennotec.app.presentation.more.MoreViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * The entries of the More tab, in the order shown, each with what [MoreNavigator] opens for it.
 */
enum class MoreItem(@StringRes val title: Int, val open: (MoreNavigator) -> Unit) {
    /**
     * Each open is an unbound MoreNavigator function reference, so the enum works with any
     * navigator instance. Adding an entry adds a menu row at that position with no other change.
     */
    Settings(R.string.more_item_settings, MoreNavigator::openSettings),
    CustomerInformation(R.string.more_item_customer_information, MoreNavigator::openCustomerInformation),
    Invoices(R.string.more_item_invoices, MoreNavigator::openInvoiceList),
    Contracts(R.string.more_item_contracts, MoreNavigator::openContractList),
    ReportMove(R.string.more_item_report_move, MoreNavigator::openReportMove),
    EditPassword(R.string.more_item_edit_password, MoreNavigator::openEditPassword),
    Faq(R.string.more_item_faq, MoreNavigator::openFaqOverview),
    Helpdesk(R.string.more_item_helpdesk, MoreNavigator::openHelpdesk),
    Feedback(R.string.more_item_feedback, MoreNavigator::openFeedback),
    AboutApp(R.string.more_item_about_app, MoreNavigator::openAboutApp),
}

/**
 * The More tab's landing screen: the menu and the logout row. The view model's events (the logout
 * confirmation, the landing screen after the logout) reach a [MoreNavigator] on this screen's
 * navigation controller while the screen is shown.
 */
@Composable
fun MoreScreen(navController: NavController, viewModel: MoreViewModel = koinViewModel()) {
    val context = LocalContext.current
    // Keyed on navController, so recomposition reuses the same navigator and a new controller gets
    // a new one. The context is captured when the navigator is created.
    val navigator = remember(navController) { MoreNavigator(context, navController) }
    // Uses the same navigator instance as the menu clicks, so item navigation and event handling
    // go through one object.
    viewModel.events.consumeAsLaunchedEffect(navigator)
    MoreContent(
        onMoreItemClick = { it.open(navigator) },
        onLogoutClick = LogoutClickWrapper(viewModel::onLogoutClicked),
    )
}

@Composable
fun MoreContent(
    onMoreItemClick: (MoreItem) -> Unit,
    onLogoutClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier.fillMaxSize()) {
        GreenBox(Modifier.fillMaxWidth()) { WeightedWhiteText(stringResource(R.string.main_navigation_more)) }
        LazyColumn {
            // One row per entry, in declaration order and keyed by position.
            items(MoreItem.entries) { moreItem -> MoreItemRow(moreItem, onMoreItemClick) }
            // Added after all entries, so logout is always the last row.
            item { LogoutItem(onLogoutClick) }
        }
    }
}

@Composable
fun MoreItemRow(moreItem: MoreItem, onClick: (MoreItem) -> Unit) {
    // Hands the row's own entry to the shared handler, so one callback serves every row.
    ArrowTextRow(text = stringResource(moreItem.title), onClick = { onClick(moreItem) })
}

@Composable
fun LogoutItem(onLogoutClick: () -> Unit) {
    ClickableTextRow(
        text = stringResource(R.string.more_logout),
        color = colorResource(R.color.primary_notification_red),
        endIcon = null,
        onClick = onLogoutClick,
    )
}
