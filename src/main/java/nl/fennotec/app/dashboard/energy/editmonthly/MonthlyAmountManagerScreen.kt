/*
 * Renders the screen for choosing a monthly energy amount: a toolbar, a snackbar for the result of
 * an update, and a form with an advice card, a step slider and reset and save actions.
 * MonthlyAmountManagerScreen builds the Scaffold, and Content collects the view model's flows and
 * hands their values down. Each composable below Content only reads a MonthlyAmountManagerUIModel
 * and forwards clicks as lambdas. The four MonthlyAdviceState values drive both the amount's
 * colour and icon in AdviceStatus and the text shown in AdviceContent.
 */
package nl.fennotec.app.dashboard.energy.editmonthly

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString

import app.energy.monthlyamount.MonthlyAmountManagerUIModel
import compose.Dimens
import compose.Typography
import loading.DebouncedLoadingContent
import nl.fennotec.app.R
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.generic.compose.composable.BTCardWithTitle
import nl.fennotec.app.generic.compose.composable.BodyText
import nl.fennotec.app.generic.compose.composable.BudgetButtons
import nl.fennotec.app.generic.compose.composable.GreenText
import nl.fennotec.app.generic.compose.composable.ProductPicker
import nl.fennotec.app.generic.compose.composable.StateContent
import nl.fennotec.app.generic.compose.composable.StyledText
import nl.fennotec.app.generic.compose.composable.TopBar
import nl.fennotec.app.generic.compose.composable.UppercaseBlueText
import nl.fennotec.app.generic.compose.composable.stateEventSnackbarHost
import nl.fennotec.app.generic.compose.composable.slider.StepSlider
import nl.fennotec.app.generic.compose.extension.verticalPadding
import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.MonthlyAmountManagerViewModel
import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.model.MonthlyAdviceState
import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.model.StepUIModel

/**
 * Builds the increase or decrease advice sentence with the amount inserted, then restyles only the
 * inserted amount with body1 font settings while the rest keeps the paragraph style.
 */
@Composable
fun AdviceText(text: String, increase: Boolean, modifier: Modifier = Modifier) {
    val adviceText =
        if (increase) {
            stringResource(R.string.monthly_installment_manager_increase_advice_body, text)
        } else {
            stringResource(R.string.monthly_installment_manager_decrease_advice_body, text)
        }
    // The span covers the first place the amount text appears in the formatted sentence. For the
    // sentence "Raise to €120" with text "€120", startIndex is 9 and the span is 9 to 13. An empty
    // text gives index 0 and an empty span, so nothing is restyled.
    val startIndex = adviceText.indexOf(text)

    val normalStyle = SpanStyle(color = colorResource(R.color.onyx), fontSize = Typography.body1.fontSize, fontWeight = Typography.body1.fontWeight, fontFamily = Typography.body1.fontFamily)
    val annotatedString =
        buildAnnotatedString {
            append(adviceText)

            addStyle(
                style = normalStyle,
                start = startIndex,
                end = startIndex + text.length,
            )
        }

    Text(annotatedString, style = Typography.paragraph, color = colorResource(R.color.onyx), modifier = modifier)
}

/**
 * Chooses the body of the advice card from the advice state. Every state except NoAdvice also adds
 * a clickable advice link that calls onAdviceCardClicked.
 */
@Composable
fun ColumnScope.AdviceContent(
    onAdviceCardClicked: () -> Unit,
    amountManagerUIModel: MonthlyAmountManagerUIModel,
    modifier: Modifier = Modifier,
) {
    when (amountManagerUIModel.monthlyAdviceState) {
        // NoAdvice shows only an explanatory text, with no link to act on.
        MonthlyAdviceState.NoAdvice ->
            BodyText(
                stringResource(R.string.monthly_installment_manager_card_no_advice_body),
                modifier = modifier.verticalPadding(bottom = Dimens.medium),
                color = colorResource(R.color.onyx),
            )

        MonthlyAdviceState.NoChangeAdvice -> {
            BodyText(
                stringResource(R.string.monthly_installment_manager_no_change_advice_body),
                modifier = modifier.verticalPadding(bottom = Dimens.medium),
                color = colorResource(R.color.onyx),
            )
            StyledText(
                stringResource(R.string.monthly_installment_manager_advice_button),
                modifier =
                    modifier
                        .verticalPadding(bottom = Dimens.medium)
                        .clickable(onClick = onAdviceCardClicked),
            )
        }

        // Increase and decrease both fall back to an empty amount when suggestedAmount is null.
        // The sentence is still shown, just without an amount in it.
        MonthlyAdviceState.IncreaseAdvice -> {
            AdviceText(
                amountManagerUIModel.suggestedAmount?.text ?: "",
                true,
                modifier = modifier.verticalPadding(bottom = Dimens.medium),
            )
            StyledText(
                stringResource(R.string.monthly_installment_manager_advice_button),
                modifier =
                    modifier
                        .verticalPadding(bottom = Dimens.medium)
                        .clickable(onClick = onAdviceCardClicked),
            )
        }

        MonthlyAdviceState.DecreaseAdvice -> {
            AdviceText(
                amountManagerUIModel.suggestedAmount?.text ?: "",
                false,
                modifier = Modifier.verticalPadding(bottom = Dimens.medium),
            )
            StyledText(
                stringResource(R.string.monthly_installment_manager_advice_button),
                modifier =
                    modifier
                        .verticalPadding(bottom = Dimens.medium)
                        .clickable(onClick = onAdviceCardClicked),
            )
        }
    }
}

/**
 * Shows the current amount in a row, coloured by advice state. An icon follows only for
 * NoChangeAdvice (green thumbs up) and IncreaseAdvice (red warning).
 */
@Composable
fun ColumnScope.AdviceStatus(
    amountManagerUIModel: MonthlyAmountManagerUIModel,
    modifier: Modifier = Modifier,
) {
    // Status row
    Row(modifier = modifier.verticalPadding(bottom = Dimens.small), verticalAlignment = Alignment.CenterVertically) {
        GreenText(
            amountManagerUIModel.currentAmount.text,
            color =
                when (amountManagerUIModel.monthlyAdviceState) {
                    MonthlyAdviceState.NoAdvice -> colorResource(R.color.onyx)
                    MonthlyAdviceState.NoChangeAdvice -> colorResource(R.color.primary_green)
                    MonthlyAdviceState.IncreaseAdvice -> colorResource(R.color.primary_notification_red)
                    MonthlyAdviceState.DecreaseAdvice -> colorResource(R.color.onyx)
                },
        )
        // The NoAdvice and DecreaseAdvice branches are empty blocks, so for them the row holds
        // only the amount.
        when (amountManagerUIModel.monthlyAdviceState) {
            MonthlyAdviceState.NoAdvice -> {
            }

            MonthlyAdviceState.NoChangeAdvice ->
                // Show thumbs up when no change is advised
                Icon(
                    painter = painterResource(R.drawable.ic_thumbs_up),
                    contentDescription = "",
                    modifier = Modifier.padding(start = Dimens.small),
                    tint = colorResource(R.color.primary_green),
                )

            MonthlyAdviceState.IncreaseAdvice ->
                // Show warning for increase state
                Icon(
                    painter = painterResource(R.drawable.ic_notification_warning),
                    contentDescription = "",
                    modifier = Modifier.padding(start = Dimens.small),
                    tint = colorResource(R.color.primary_notification_red),
                )

            MonthlyAdviceState.DecreaseAdvice -> {
            }
        }
    }
}

/**
 * Collects three view model flows as Compose state, so a new value in any of them recomposes this
 * subtree.
 */
@Composable
fun Content(
    monthlyAmountManagerViewModel: MonthlyAmountManagerViewModel,
    modifier: Modifier = Modifier,
) {
    val uiState by monthlyAmountManagerViewModel.uiStateCompose.collectAsState()
    val state by monthlyAmountManagerViewModel.suggestionFlow.collectAsState()
    val isDebouncing by monthlyAmountManagerViewModel.debouncer.collectAsState()
    // The first argument is a fixed true, so this call does not switch on any of the collected
    // values.
    DebouncedLoadingContent(true, Modifier.fillMaxSize()) {
        // StateContent receives uiState and wires its retry action to the view model's
        // retryAction. The lambda gets the suggestion state and the debounce flag.
        StateContent(
            uiState,
            modifier.fillMaxSize(),
            onRetry = monthlyAmountManagerViewModel::retryAction,
        ) {
            MonthlyAmountManagerContent(monthlyAmountManagerViewModel, state, isDebouncing)
        }
    }
}

/**
 * Wraps the advice status and body in a titled card. Clicking the card itself calls
 * onAdviceCardClicked.
 */
@Composable
fun AdviceCard(
    onAdviceCardClicked: () -> Unit,
    onAdviceButtonClick: () -> Unit,
    amountManagerUIModel: MonthlyAmountManagerUIModel,
    modifier: Modifier = Modifier,
) {
    BTCardWithTitle(
        title = stringResource(R.string.monthly_installment_manager_card_advice_title),
        onClick = onAdviceCardClicked,
        titleSpacing = Dimens.medium,
        rightIcon = R.drawable.ic_information,
        rightIconTint = R.color.silver,
        modifier = modifier.verticalPadding(bottom = Dimens.medium),
    ) {
        AdviceStatus(amountManagerUIModel)
        // onAdviceButtonClick is passed in as AdviceContent's onAdviceCardClicked parameter. The
        // advice link inside the card therefore calls onAdviceButtonClick, not the card's own
        // click handler.
        AdviceContent(onAdviceButtonClick, amountManagerUIModel)
    }
}

/**
 * Screen entry point. It needs a view model that exposes updateStateFlow for the snackbar, plus
 * the flows read by Content.
 */
@Composable
fun MonthlyAmountManagerScreen(
    viewModel: MonthlyAmountManagerViewModel,
    modifier: Modifier = Modifier,
) {
    val backgroundColor = colorResource(R.color.off_white)
    // Messages are resolved here, in composition, because stateEventSnackbarHost takes plain
    // strings rather than resource ids.
    val loadingMessage = stringResource(R.string.monthly_installment_manager_update_amount_loading)
    val successMessage = stringResource(R.string.monthly_installment_manager_update_amount_normal)
    val errorMessage = stringResource(R.string.monthly_installment_manager_update_amount_error)

    // The snackbar follows updateStateFlow, a separate flow from the uiStateCompose flow that
    // drives the main content. Save progress can therefore be reported while the form stays on
    // screen.
    val eventContent =
        stateEventSnackbarHost(
            uiStateFlow = viewModel.updateStateFlow,
            loadingMessage = loadingMessage,
            successMessage = successMessage,
            errorMessage = errorMessage,
        )
    // The Scaffold's paddingValues are added to the caller's modifier, so the content is not laid
    // out under the top bar.
    Scaffold(
        snackbarHost = eventContent,
        topBar = { Toolbar(onClose = viewModel::closeAction) },
        backgroundColor = backgroundColor,
    ) { paddingValues ->
        Content(viewModel, modifier.padding(paddingValues))
    }
}

@Composable
fun Toolbar(
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    TopBar(
        title = stringResource(R.string.monthly_installment_manager_toolbar_title),
        modifier = modifier,
        onClose = onClose,
    )
}

/**
 * Maps the UI model's steps, current step index and thumb value onto the slider. Each change
 * reports the chosen step and its index through onValueChange.
 */
@Composable
fun AmountSlider(
    onValueChange: (StepUIModel<Long>, Int) -> Unit,
    amountManagerUIModel: MonthlyAmountManagerUIModel,
    modifier: Modifier = Modifier,
) {
    StepSlider(
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        steps = amountManagerUIModel.amountSteps,
        onValueChange = onValueChange,
        stepIndex = amountManagerUIModel.currentStepIndex,
        thumbValue = amountManagerUIModel.currentThumbValue,
    )
}

/**
 * Renders nothing when amountManagerUIModel is null. Otherwise it stacks a read-only energy
 * product picker, the advice card, the slider, the reset button and the save button.
 */
@Composable
fun EditForm(
    onSaveButtonClick: () -> Unit,
    onResetButtonClick: () -> Unit,
    onSelectedAmount: (StepUIModel<Long>, Int) -> Unit,
    onAdviceCardClicked: () -> Unit,
    onAdviceButtonClick: () -> Unit,
    amountManagerUIModel: MonthlyAmountManagerUIModel?,
    showDetails: Boolean,
    modifier: Modifier = Modifier,
) {
    amountManagerUIModel?.let { amountManagerUIModel ->
        Column(modifier = modifier.padding(horizontal = Dimens.medium)) {
            ProductPicker(ProductType.Energy, false, Modifier.verticalPadding(bottom = Dimens.large), readOnly = true)
            AdviceCard(onAdviceCardClicked, onAdviceButtonClick, amountManagerUIModel, modifier = Modifier.verticalPadding(bottom = Dimens.medium))
            // weight(1f) gives this inner column whatever vertical space the other children leave.
            // Within it the slider (2.5) and the spacer (0.5) split that space 5 to 1, so the
            // slider gets five sixths of it.
            Column(modifier = Modifier.padding(vertical = Dimens.medium).fillMaxWidth().weight(1f), verticalArrangement = Arrangement.Center) {
                AmountSlider(onSelectedAmount, amountManagerUIModel, Modifier.weight(2.5f))
                Spacer(Modifier.weight(0.5f))
            }

            // showDetails both enables the reset button and sets enabled on the save button, so
            // the two are always on or off together.
            ResetButton(onResetButtonClick, showDetails)
            BudgetButtons(
                modifier = Modifier.verticalPadding(bottom = Dimens.medium, top = Dimens.large),
                primaryText = stringResource(R.string.monthly_installment_manager_save_button),
                onPrimaryClick = onSaveButtonClick,
                enabled = showDetails,
            )
        }
    }
}

/**
 * A full-width, centred reset action made of a label and an icon.
 */
@Composable
fun ResetButton(
    onResetButtonClick: () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    // When enabled is false the row is not clickable, and both the label and the icon turn silver
    // instead of blue.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(vertical = Dimens.medium)
                .clickable(enabled = enabled, onClick = onResetButtonClick),
        horizontalArrangement = Arrangement.Center,
    ) {
        UppercaseBlueText(stringResource(R.string.monthly_installment_manager_reset_button), color = if (enabled) colorResource(R.color.primary_blue) else colorResource(R.color.silver), modifier = Modifier.padding(vertical = Dimens.medium))
        Icon(
            painter = painterResource(R.drawable.ic_reset),
            "Reset",
            modifier = Modifier.padding(start = Dimens.extraSmall).padding(vertical = Dimens.medium),
            tint = colorResource(if (enabled) R.color.primary_blue else R.color.silver),
        )
    }
}
