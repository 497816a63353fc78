/*
 * Renders the personal advice screen: a scaffold with an action bar whose back button goes to the
 * view model, and a body that picks what to show from the view model's state. Two flows are
 * collected separately. uiState decides which branch StateContent shows and offers a retry that
 * calls viewModel.retry. lazyState supplies the advice model that the success branch draws.
 * PersonalAdviceContent lays that model out as a scrollable column with a subtitle and three
 * cards, highlights chosen values inside translated sentences, and sends card clicks back to the
 * view model.
 */
package nl.fennotec.app.dashboard.energy.editmonthly.personaladvice

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.advice2.PersonalAdviceUiModel
import collections.toSpanList
import com.jalsanix.utility.poser.utils.resolveString
import compose.AppTypography
import compose.Dimens
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.ActionBar
import nl.fennotec.app.generic.compose.composable.BTCardWithTitle
import nl.fennotec.app.generic.compose.composable.SpannableText
import nl.fennotec.app.generic.compose.composable.StateContent
import nl.fennotec.app.generic.compose.composable.StyledSpan
import nl.fennotec.app.generic.compose.extension.paddingEdges
import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.personaladvice.PersonalAdviceViewModel

/**
 * Holds no state of its own; everything it shows comes from the view model's two flows, and every
 * action is a view model method reference.
 */
@Composable
internal fun PersonalAdviceScreen(
    viewModel: PersonalAdviceViewModel,
    modifier: Modifier = Modifier,
) {
    // Each flow is collected with collectAsState, so a new emission on either one recomposes the
    // screen.
    val uiState by viewModel.uiState.collectAsState()
    // Only the success lambda reads this value, so the advice drawn is whatever lazyState holds
    // when uiState enters its success branch.
    val lazyState by viewModel.lazyState.collectAsState()

    Scaffold(
        backgroundColor = colorResource(id = R.color.off_white),
        topBar = {
            ActionBar(
                title = stringResource(R.string.personal_advice_title),
                onBackClick = viewModel::onBackClicked
            )
        },
    ) { paddingValues ->
        StateContent(
            state = uiState,
            modifier = modifier.padding(paddingValues).fillMaxWidth(),
            onRetry = viewModel::retry,
            success = {
                PersonalAdviceContent(
                    lazyState,
                    viewModel::onConsumptionClicked,
                    viewModel::onMonthlyAmountClicked
                )
            }
        )
    }
}

/**
 * Each highlighted value is passed both as a format argument of the string resource and as the
 * text of a StyledSpan, so the styled text matches the text shown in the sentence.
 */
@Composable
private fun PersonalAdviceContent(
    advice: PersonalAdviceUiModel,
    onConsumptionClicked: () -> Unit,
    onMonthlyAmountClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Resolved once and reused below, so the format argument and the span get the same string.
    val consumptionCostsText = resolveString(advice.consumptionCosts)
    val consumptionText = resolveString(advice.consumptionPerMonth)
    // Used as is, with no resolveString call, because it already serves directly as span text.
    val monthlyAmountText = advice.costsPerMonth

    // The horizontal padding is applied before verticalScroll, so the side margins stay fixed
    // while the content scrolls inside them.
    Column(modifier = modifier.padding(horizontal = Dimens.defaultSpacing).verticalScroll(rememberScrollState())) {
        // The update date appears twice, once inside the subtitle sentence and once as its
        // highlighted span.
        SpannableText(
            modifier = Modifier.paddingEdges(bottom = Dimens.subtitleSpacing),
            text = stringResource(R.string.personal_advice_subtitle, advice.adviseUpdatedDate),
            style = AppTypography.subtitle,
            color = colorResource(id = R.color.onyx),
            fontStyles = listOf(
                StyledSpan(
                    text = advice.adviseUpdatedDate,
                    style = AppTypography.subtitleHighlight.copy(color = colorResource(id = R.color.onyx))
                )
            ).toSpanList()
        )
        // Tapping this card calls onConsumptionClicked, which the screen wires to
        // viewModel.onConsumptionClicked.
        BTCardWithTitle(
            modifier = Modifier.paddingEdges(bottom = Dimens.cardSpacing),
            title = stringResource(R.string.personal_advice_consumption_title),
            onClick = onConsumptionClicked
        ) {
            // Both the monthly consumption and its costs are highlighted with the same
            // bodyHighlight style in onyx.
            SpannableText(
                modifier = Modifier.paddingEdges(bottom = Dimens.defaultSpacing),
                text =
                    stringResource(
                        R.string.personal_advice_consumption_text,
                        consumptionText,
                        consumptionCostsText
                    ),
                style = AppTypography.body,
                color = colorResource(id = R.color.onyx),
                fontStyles =
                    listOf(
                        StyledSpan(
                            text = consumptionText,
                            style = AppTypography.bodyHighlight.copy(color = colorResource(id = R.color.onyx))
                        ),
                        StyledSpan(
                            text = consumptionCostsText,
                            style = AppTypography.bodyHighlight.copy(color = colorResource(id = R.color.onyx))
                        )
                    ).toSpanList()
            )
        }
        // This card has no onClick, so unlike the other two cards it does not respond to taps.
        BTCardWithTitle(
            modifier = Modifier.paddingEdges(bottom = Dimens.defaultSpacing),
            title = stringResource(R.string.personal_advice_tariffs_title)
        ) {
            Text(text = "@insert composable for pie-chart with legend")
        }
        // Only this last card adds end padding; its taps call onMonthlyAmountClicked.
        BTCardWithTitle(
            modifier = Modifier.paddingEdges(bottom = Dimens.defaultSpacing, end = Dimens.endSpacing),
            title = stringResource(R.string.personal_advice_monthly_amounts_title),
            onClick = onMonthlyAmountClicked
        ) {
            // Highlights the monthly amount within the sentence built from
            // personal_advice_monthly_amounts_text.
            SpannableText(
                modifier = Modifier.paddingEdges(bottom = Dimens.defaultSpacing),
                text = stringResource(R.string.personal_advice_monthly_amounts_text, monthlyAmountText),
                style = AppTypography.body,
                color = colorResource(id = R.color.onyx),
                fontStyles =
                listOf(
                    StyledSpan(
                        text = monthlyAmountText,
                        style = AppTypography.bodyHighlight.copy(color = colorResource(id = R.color.onyx))
                    )
                ).toSpanList()
            )
        }
    }
}
