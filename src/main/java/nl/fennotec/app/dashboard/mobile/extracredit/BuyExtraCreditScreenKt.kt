/*
 * Renders the extra credit purchase screen from the view model's UI state flow and sends the
 * user's actions back to the view model. BuyExtraCreditScreen collects the state, shows a bank
 * list sheet when the loaded model asks for one, and wraps the content in a scaffold with a title
 * bar and a snackbar host. The loaded model passes through TypedStateContent into BalanceCard.
 * BalanceCard shows the current credit, a step slider for picking an amount and a buy button.
 * Closing, info, buying, picking an amount, dismissing the sheet, choosing a bank and retrying all
 * call view model methods, so the screen holds no state of its own.
 */
package nl.fennotec.app.dashboard.mobile.extracredit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import nl.fennotec.app.R
import nl.fennotec.app.dashboard.mobile.banklist.BankListModalSheet
import nl.fennotec.app.dashboard.mobile.order.orderSnackbarHost
import nl.fennotec.app.generic.compose.composable.TitledCard as BTCardWithTitle
import nl.fennotec.app.generic.compose.composable.ActionBar as TopBarToolbar
import nl.fennotec.app.generic.compose.composable.TypedStateContent
import nl.fennotec.app.generic.compose.composable.textButton
import nl.fennotec.app.generic.compose.composable.slider.StepSlider
import nl.fennotec.app.generic.compose.extension.withPadding
import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.model.StepUIModel
import nl.fennotec.app.presentation.dashboard.mobile.extracredit.BuyExtraCreditViewModel
import nl.fennotec.app.presentation.dashboard.mobile.extracredit.ExtraCreditUIModel
import credit.CreditAmount
import compose.Dimens
import uistate.valueOrNull
import theme.TextStyles

@Composable
fun BuyExtraCreditScreen(
    viewModel: BuyExtraCreditViewModel,
    modifier: Modifier = Modifier,
) {
    // Collecting as state recomposes the screen on each emission from crossSellHandler, and this
    // one uiState feeds both the bank list check and TypedStateContent.
    val uiState by viewModel.crossSellHandler.collectAsState()

    val extraCredit = uiState.valueOrNull()
    // The sheet is drawn only when a value is present and its showBankList flag is true; if
    // valueOrNull yields null, no sheet is shown.
    if (extraCredit != null && extraCredit.showBankList) {
        BankListModalSheet(
            viewModel::onBankListModalDismiss,
            viewModel::onBankSelected,
        )
    }

    val colorOffWhite = colorResource(R.color.off_white)

    val snackbarHost = orderSnackbarHost(viewModel.snackbarState)
    // Scaffold takes its top bar as a composable slot, so the title is wrapped in a lambda, and
    // its close action maps to onBackPressed.
    val topBar = @Composable {
        ExtraCreditTitle(
            onCloseClick = viewModel::onBackPressed,
        )
    }

    // The inner padding from Scaffold is applied to TypedStateContent so the content sits clear of
    // the top bar. The retry callback goes to the view model, and the content lambda hands the
    // loaded model to BalanceCard.
    Scaffold(
        modifier = modifier,
        topBar = topBar,
        snackbarHost = snackbarHost,
        backgroundColor = colorOffWhite,
    ) { innerPadding ->
        TypedStateContent(
            typedUIState = uiState,
            modifier = Modifier.padding(innerPadding),
            onRetry = viewModel::onRetryClicked,
        ) { extraCredit ->
            BalanceCard(
                state = extraCredit,
                onInfoClick = viewModel::onInfoClick,
                onBuyButtonClick = viewModel::onBuyButtonClick,
                onSelectedAmount = viewModel::onSelectedAmount,
            )
        }
    }
}

@Composable
fun ExtraCreditTitle(
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    TopBarToolbar(
        text = stringResource(id = R.string.extra_credit_screen_title),
        modifier = modifier,
        onActionClick = onCloseClick,
    )
}

/**
 * All displayed values come from ExtraCreditUIModel, and every interaction is passed up through
 * the three callbacks rather than handled here.
 */
@Composable
fun BalanceCard(state: ExtraCreditUIModel?, onInfoClick: () -> Unit, onBuyButtonClick: () -> Unit, onSelectedAmount: (StepUIModel<CreditAmount>) -> Unit, modifier: Modifier = Modifier) {
    // Nothing is shown until the extra credit data is available
    if (state == null) return

    Column(modifier.padding(Dimens.spacing)) {
        // The whole card triggers the info action when clicked, and its body shows creditAmount as
        // ready-made text.
        BTCardWithTitle(
            title = stringResource(R.string.mobile_extra_credit_balance_card_title),
            onClick = onInfoClick,
            badge = R.drawable.ic_information,
            badgeTint = R.color.silver,
            icon = R.drawable.ic_wallet_extra_credit,
            content = {
                Text(
                    text = state.creditAmount,
                    modifier = Modifier.withPadding(top = Dimens.spacing),
                    style = TextStyles.body.copy(color = colorResource(R.color.onyx)),
                )
            },
        )

        // weight(1f) lets this column take the height that the card and button leave over in the
        // outer column, and it centres the slider vertically within that space.
        Column(
            modifier = Modifier.padding(vertical = Dimens.spacing).fillMaxWidth().weight(1f),
            verticalArrangement = Arrangement.Center,
        ) {
            // Only the chosen step reaches onSelectedAmount, and the slider's second callback
            // argument is dropped. The starting position comes from the model's initialStepIndex
            // and initialThumbValue.
            StepSlider(
                modifier = Modifier.fillMaxWidth().wrapContentHeight().weight(2.5f),
                steps = state.amountSteps,
                onStepSelected = { step, _ -> onSelectedAmount(step) },
                initialStepIndex = state.initialStepIndex,
                initialThumbValue = state.initialThumbValue,
                enabled = true,
            )
            // Weights 2.5 and 0.5 split the free height 5:1, so for example 300 dp gives 250 dp to
            // the slider and 50 dp to this spacer.
            Spacer(modifier = Modifier.weight(0.5f))
        }

        // The button can be pressed only while the model's buyButtonEnabled is true.
        textButton(
            modifier = Modifier.withPadding(top = Dimens.spacing),
            text = stringResource(R.string.mobile_extra_credit_buy_button),
            onClick = onBuyButtonClick,
            enabled = state.buyButtonEnabled,
        )
    }
}
