/*
 * Renders the dashboard's monthly amount card in Compose. MonthlyAmountCard crossfades between
 * three states of the UI model: an error card when the model is null, an advice card when advice
 * should be shown and a direction is set, and otherwise a titled card showing only the current
 * amount. AdviceCard maps the advice direction to an icon, a header string, a highlight string and
 * a colour, then passes them to CardContent. CardContent lays out a header row around the
 * highlighted phrase, with two AmountRow entries below it. All three states send clicks to the
 * same onAmountCardClick callback.
 */
package app.dashboard2

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import compose.Dimens
import compose.IconSizes
import compose.Typography
import kotlinx.collections.immutable.toImmutableList
import app.dashboard5.EnergyDashboardMonthlyAmountUIModel
import nl.fennotec.app.R
import nl.fennotec.app.domain.product.energy.model.MonthlyAmountSuggestion
import nl.fennotec.app.generic.compose.composable.BTCard
import nl.fennotec.app.generic.compose.composable.BTCardWithTitle
import nl.fennotec.app.generic.compose.composable.BudgetColoredText
import nl.fennotec.app.generic.compose.composable.BudgetText
import nl.fennotec.app.generic.compose.composable.HighlightedText
import nl.fennotec.app.generic.compose.composable.SpannableText
import nl.fennotec.app.generic.compose.extension.extraPadding

@Composable
fun MonthlyAmountCard(
    advice: EnergyDashboardMonthlyAmountUIModel?,
    onAmountCardClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Crossfade fades whenever advice changes by equality. The content lambda reads item rather
    // than advice, so the outgoing frame keeps drawing the old state while the new one fades in.
    Crossfade(targetState = advice, label = "Monthly amount card") { item ->
        when {
            // Null is checked first, so the later branches can read item's fields without null
            // handling.
            item == null -> {
                BTCardWithTitle(
                    modifier,
                    false,
                    onClick = onAmountCardClick,
                    title = stringResource(id = R.string.dashboard_energy_monthly_amount_label),
                    bodyPadding = Dimens.cardPadding
                ) {
                    MonthlyAmountErrorContent()
                }
            }

            // Both conditions are required. If showAdvice is true but the direction is null, the
            // model falls through to the plain amount card, because AdviceCard would draw an empty
            // body without a direction.
            item.showAdvice && item.adviseDirection != null -> {
                // Advice card visible
                AdviceCard(
                    advice = item,
                    onClick = onAmountCardClick,
                    modifier = modifier
                )
            }

            else -> {
                // Amount card visible
                BTCardWithTitle(
                    modifier = modifier,
                    onClick = onAmountCardClick,
                    title = stringResource(id = R.string.dashboard_energy_monthly_amount_label),
                    bodyPadding = Dimens.cardPadding
                ) {
                    // The plain card shows only the current amount text in onyx. Extra top padding
                    // separates it from the title.
                    BudgetColoredText(
                        item.currentAmount.text,
                        Modifier.extraPadding(top = Dimens.cardPadding),
                        colorResource(id = R.color.onyx)
                    )
                }
            }
        }
    }
}

@Composable
fun AdviceCard(
    advice: EnergyDashboardMonthlyAmountUIModel,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    BTCard(
        modifier = modifier
            .fillMaxWidth(),
        onClick = onClick
    ) {
        // Copying the property into a local val lets Kotlin smart-cast it to non-null. If
        // AdviceCard is called directly with a null direction, the card is drawn with no content.
        val direction = advice.adviseDirection
        if (direction != null) {
            // Each direction selects its own icon, header, highlight phrase and colour. For
            // example, KEEP gives the thumbs-up icon with primary_green, and RAISE gives the
            // warning icon with primary_notification_red.
            when (direction) {
                MonthlyAmountSuggestion.AdviseDirection.KEEP -> CardContent(
                    advice = advice,
                    icon = R.drawable.ic_thumbs_up_icon,
                    headerTxtRes = R.string.dashboard_energy_monthly_amount_card_advice_to_keep_title,
                    highlightedTxtRes = R.string.dashboard_energy_monthly_amount_card_advice_to_keep_part_to_highlight,
                    color = R.color.primary_green
                )

                MonthlyAmountSuggestion.AdviseDirection.LOWER -> CardContent(
                    advice = advice,
                    icon = R.drawable.ic_arrow_down,
                    headerTxtRes = R.string.dashboard_energy_monthly_amount_card_advice_to_lower_title,
                    highlightedTxtRes = R.string.dashboard_energy_monthly_amount_card_advice_to_lower_part_to_highlight,
                    color = R.color.primary_notification_orange
                )

                MonthlyAmountSuggestion.AdviseDirection.RAISE -> CardContent(
                    advice = advice,
                    icon = R.drawable.ic_notification_warning,
                    headerTxtRes = R.string.dashboard_energy_monthly_amount_card_advice_to_raise_title,
                    highlightedTxtRes = R.string.dashboard_energy_monthly_amount_card_advice_to_raise_part_to_highlight,
                    color = R.color.primary_notification_red
                )
            }
        }
    }
}

@Composable
fun CardContent(
    advice: EnergyDashboardMonthlyAmountUIModel,
    @DrawableRes icon: Int,
    @StringRes headerTxtRes: Int,
    @StringRes highlightedTxtRes: Int,
    @ColorRes color: Int,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .padding(Dimens.cardPadding)
    ) {
        // The highlight phrase is resolved first because it is passed as the format argument of
        // the header string. That way the exact phrase given to HighlightedText also appears
        // inside headerTxt.
        val highlightedTxt = stringResource(id = highlightedTxtRes)
        val contentColor = colorResource(id = color)
        val headerTxt = stringResource(headerTxtRes, highlightedTxt)
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Color.Unspecified leaves the drawable's own colours untinted.
            Icon(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = Dimens.cardPadding)
                    .size(IconSizes.regular),
                tint = Color.Unspecified
            )
            // The highlighted part is drawn in the advice colour
            val highlights = listOf(
                SpannableText(
                    highlightedTxt,
                    TextStyle(color = contentColor, fontFamily = Typography.highlightFontFamily)
                )
            ).toImmutableList()
            // weight(1f) gives the header whatever width remains between the leading icon and the
            // caret. Long header text then wraps instead of pushing the caret out of the row.
            HighlightedText(
                Modifier
                    .wrapContentHeight()
                    .weight(1f),
                highlights,
                headerTxt,
                Typography.titleMedium,
                colorResource(id = R.color.onyx)
            )
            Icon(
                painter = painterResource(id = R.drawable.ic_carret_right),
                contentDescription = null,
                tint = Color.Unspecified
            )
        }

        Row(
            modifier = Modifier
                .extraPadding(top = Dimens.cardPadding)
        ) {
            // Both AmountRow entries use weight 1f with fill, so they split the row width evenly.
            // The end padding here and the start padding on the next entry leave a gap of twice
            // Dimens.itemSpacing between them.
            AmountRow(
                keyText = stringResource(id = R.string.dashboard_energy_monthly_amount_card_current_amount_title),
                amountText = advice.currentAmount.text,
                amount = colorResource(id = R.color.off_white),
                highlighted = false,
                modifier = Modifier
                    .weight(weight = 1f, fill = true)
                    .padding(end = Dimens.itemSpacing)
            )
            // A null advisedAmount falls back to empty text instead of failing. The advice colour
            // at 10% alpha is passed as amount, so this entry follows the direction's colour,
            // while the current amount uses off_white.
            AmountRow(
                keyText = stringResource(id = R.string.dashboard_energy_monthly_amount_card_advised_amount_title),
                amountText = advice.advisedAmount?.text ?: "",
                amount = contentColor.copy(alpha = 0.1f),
                highlighted = true,
                modifier = Modifier
                    .weight(weight = 1f, fill = true)
                    .padding(start = Dimens.itemSpacing)
            )
        }
    }
}
