/*
 * Draws the SIM card screen in Compose from a SimCardViewModel. SimCardScreen collects the view
 * model's state flow and renders it through TypedStateContent, which calls SimCardContent with the
 * loaded details and offers getSimCardDetails as its retry. It also collects the view model's
 * one-shot events for as long as the view model stays the same. User actions flow back only as
 * view model method references, and the view model answers with new state (such as the PUK mask)
 * or with events (a URL, or close). The card rows, the type row and the action buttons are split
 * into small scoped composables.
 */
package nl.fennotec.app.dashboard.mobile.simcard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.k_2
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import compose.Dimens
import cu.SimCardDetailsUiModel
import kotlinx.coroutines.flow.StateFlow
import state.ComparisonState
import dashboard.TextButton
import nl.fennotec.app.R
import nl.fennotec.app.domain.product.mobile.model.MobileSimType
import nl.fennotec.app.generic.compose.composable.ActionBar
import nl.fennotec.app.generic.compose.composable.BodyText
import nl.fennotec.app.generic.compose.composable.ClickableCard as BTCard
import nl.fennotec.app.generic.compose.composable.MutedText
import nl.fennotec.app.generic.compose.composable.TypedStateContent
import nl.fennotec.app.presentation.dashboard.mobile.simcard.SimCardEvent
import nl.fennotec.app.presentation.dashboard.mobile.simcard.SimCardViewModel

/**
 * The SIM card screen of [SimCardFragment]: the active subscription's SIM card (phone number, SIM
 * number, type and PUK code, which the eye icon shows or hides), and the portal links to activate a
 * new SIM card, request a new SIM card or request a new phone number. The close button ends the
 * fragment's activity.
 */
@Composable
internal fun SimCardScreen(
    holder: SimCardFragmentHolder,
    viewModel: SimCardViewModel,
    modifier: Modifier = Modifier,
) {
    // Reading the handler starts the first load of the SIM card's details and gives its state.
    @Suppress("UNCHECKED_CAST")
    val handler = viewModel.crossSellHandler as StateFlow<ComparisonState<SimCardDetailsUiModel, Unit>>
    // collectAsState recomposes the screen whenever the flow emits, so a retry or a mask toggle in
    // the view model shows up without further wiring here.
    val state by handler.collectAsState()
    val context = LocalContext.current
    // Keyed on the view model, the collection starts once and restarts only when another view
    // model instance is passed, not on every recomposition.
    LaunchedEffect(viewModel) {
        // Each event is consumed before anything acts on it. A null event, or a null from consume,
        // falls to the no-op branch, and OpenUrl hands its url and the composition's context to
        // k_2.s.
        viewModel.events.collect { event ->
            when (val action = event?.consume()) {
                is SimCardEvent.OpenUrl -> k_2.s(context, action.url)
                // Both this event and the toolbar's close button finish the hosting activity.
                // While the fragment has no activity, activity is null and nothing happens.
                SimCardEvent.Close -> holder.fragment.activity?.finish()
                null -> Unit
            }
        }
    }
    // The Scaffold's inner padding goes to the state content, so that content is not drawn beneath
    // the top bar.
    Scaffold(
        modifier = modifier,
        topBar = { SimCardToolbar(onCloseClick = { holder.fragment.activity?.finish() }) },
        backgroundColor = colorResource(R.color.off_white),
    ) { padding ->
        TypedStateContent(
            typedUIState = state,
            modifier = Modifier.padding(padding),
            onRetry = viewModel::getSimCardDetails,
        ) { simCardDetails ->
            SimCardContent(
                onMaskToggleClicked = viewModel::onMaskToggleClicked,
                onActivateNewSimCardClicked = viewModel::onActivateNewSimCardClicked,
                onRequestNewSimCardClicked = viewModel::onRequestNewSimCardClicked,
                onRequestNewPhoneNumberClicked = viewModel::onRequestNewPhoneNumberClicked,
                simCardDetails = simCardDetails,
            )
        }
    }
}

/**
 * Shows the action bar with the SIM card title; its action button calls onCloseClick.
 */
@Composable
internal fun SimCardToolbar(onCloseClick: () -> Unit) {
    ActionBar(text = stringResource(R.string.mobile_dashboard_sim_card_button_title), onActionClick = onCloseClick)
}

/**
 * Lays out the details card (phone number, SIM number, type and PUK) with the three action buttons
 * below it, in a column that scrolls when it is taller than the screen. It holds no state of its
 * own: the PUK mask comes from simCardDetails.isPukMasked, and toggling goes through
 * onMaskToggleClicked.
 */
@Composable
internal fun SimCardContent(
    onMaskToggleClicked: () -> Unit,
    onActivateNewSimCardClicked: () -> Unit,
    onRequestNewSimCardClicked: () -> Unit,
    onRequestNewPhoneNumberClicked: () -> Unit,
    simCardDetails: SimCardDetailsUiModel,
    modifier: Modifier = Modifier,
) {
    // verticalScroll comes before padding, so the padding scrolls with the content instead of
    // staying fixed at the edges.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(Dimens.screenPadding),
    ) {
        BTCard(modifier = Modifier.fillMaxWidth()) {
            Column(modifier = Modifier.padding(Dimens.cardContentPadding)) {
                SimCardRow(stringResource(R.string.sim_card_phone_number_label), simCardDetails.phoneNumber)
                SimCardRow(stringResource(R.string.sim_card_sim_number_label), simCardDetails.simNumber)
                Row(
                    modifier = Modifier.padding(top = Dimens.paddingSmall),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    MobileSimTypeRow(simCardDetails)
                }
                // The whole row, label and icon together, is the click target for toggling the
                // mask, not only the icon.
                Row(
                    modifier = Modifier
                        .padding(top = Dimens.paddingSmall)
                        .clickable(onClick = onMaskToggleClicked),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) lets the label and code take all the width left after the icon,
                    // which pushes the icon to the row's end.
                    Column(modifier = Modifier.weight(1f)) {
                        MutedText(text = stringResource(R.string.sim_card_puk_code_label))
                        // When masked, each character of the code becomes one MASK, so the length
                        // still shows: a code of 8 characters gives 8 mask characters.
                        BodyText(
                            text = if (simCardDetails.isPukMasked) MASK.repeat(simCardDetails.pukCode.length) else simCardDetails.pukCode,
                            bold = true,
                        )
                    }
                    // The icon offers the opposite of what shows: a hidden code can be shown.
                    Icon(
                        painter = painterResource(if (simCardDetails.isPukMasked) R.drawable.ic_show_puk else R.drawable.ic_hide_puk),
                        contentDescription = stringResource(
                            if (simCardDetails.isPukMasked) R.string.sim_card_puk_code_show else R.string.sim_card_puk_code_hide,
                        ),
                        modifier = Modifier.padding(start = Dimens.paddingSmall),
                        tint = colorResource(R.color.primary_blue),
                    )
                }
            }
        }
        // The buttons are emitted straight into this column's scope, so they scroll along with the
        // card.
        AdditionalButtonsSection(
            onRequestNewSimCardClicked = onRequestNewSimCardClicked,
            onRequestNewPhoneNumberClicked = onRequestNewPhoneNumberClicked,
            onActivateNewSimCardClicked = onActivateNewSimCardClicked,
        )
    }
}

/**
 * Shows a muted label above a bold value, spaced from the previous row by the small padding.
 */
@Composable
private fun SimCardRow(label: String, value: String) {
    Column(modifier = Modifier.padding(top = Dimens.paddingSmall)) {
        MutedText(text = label)
        BodyText(text = value, bold = true)
    }
}

/**
 * Being a RowScope extension lets the column take weight(1f) inside the caller's row. The when
 * picks the label string that matches the type.
 */
@Composable
internal fun RowScope.MobileSimTypeRow(simCardDetails: SimCardDetailsUiModel) {
    Column(modifier = Modifier.weight(1f)) {
        MutedText(text = stringResource(R.string.sim_card_type_label))
        BodyText(
            text = stringResource(
                when (simCardDetails.simType) {
                    MobileSimType.ThreeInOne -> R.string.sim_card_type_three_in_one
                    // A null simType shows the unknown-type label instead of leaving the value
                    // empty.
                    null -> R.string.sim_card_type_unknown
                },
            ),
            bold = true,
        )
    }
}

/**
 * Emits three text buttons in the fixed order activate, request SIM card, request phone number,
 * whatever order the callbacks are passed in. The first button gets the large top spacing that
 * separates the group from the card; the others get the small one.
 */
@Composable
internal fun ColumnScope.AdditionalButtonsSection(
    onRequestNewSimCardClicked: () -> Unit,
    onRequestNewPhoneNumberClicked: () -> Unit,
    onActivateNewSimCardClicked: () -> Unit,
) {
    TextButton(
        text = stringResource(R.string.sim_card_activate_new_sim_card_button),
        onClick = onActivateNewSimCardClicked,
        modifier = Modifier.padding(top = Dimens.spacingLarge),
    )
    TextButton(
        text = stringResource(R.string.sim_card_request_new_sim_card_button),
        onClick = onRequestNewSimCardClicked,
        modifier = Modifier.padding(top = Dimens.spacingSmall),
    )
    TextButton(
        text = stringResource(R.string.sim_card_request_new_phone_number_button),
        onClick = onRequestNewPhoneNumberClicked,
        modifier = Modifier.padding(top = Dimens.spacingSmall),
    )
}

/** The character that stands for each digit of a hidden PUK code. */
private const val MASK = "•"
