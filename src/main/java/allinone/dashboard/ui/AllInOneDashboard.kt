/*
 * Renders the dashboard for an active account as one vertical column of cards, with internet
 * details at the top and invoices and contract at the bottom. Every composable here is stateless.
 * Data comes in through the UI model, and each click goes back to the caller through a lambda, so
 * the caller decides what a click does. The TV, VoIP and costs sections appear only when their
 * model field is non-null. Each section gets a top edge padding of Dimens.default, and most also
 * get horizontal padding at this level.
 */
package allinone.dashboard.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

import cl.BankItemList

import com.jalsanix.utility.poser.utils.convertToPx

import compose.Dimens

import dashboard.AllInOnePromotions
import app.dashboard.compose2.InternetDetailsCard
import dashboard.TextButton
import app.dashboard.compose2.ValueRow

import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.ClickableCard as BTCard
import nl.fennotec.app.generic.compose.composable.TitledCard as BTCardWithTitle
import nl.fennotec.app.generic.compose.composable.BodyText
import nl.fennotec.app.generic.compose.composable.MutedText
import nl.fennotec.app.generic.compose.extension.edgePadding
import nl.fennotec.app.presentation.dashboard.allinone.model.AllInOneDashboardUIModel
import nl.fennotec.app.presentation.dashboard.allinone.model.AllInOnePromotionCard

/**
 * The order of children in the Column is the order on screen. The Column adds no vertical
 * scrolling of its own, so any scrolling has to come from the passed modifier or the parent.
 */
@Composable
fun AllInOneDashboard(
    dashboard: AllInOneDashboardUIModel.ActiveDashboardUIModel,
    onInternetCardClicked: (AllInOneDashboardUIModel.ActiveDashboardUIModel.InternetDetailsCard) -> Unit,
    onTvCardClicked: () -> Unit,
    onClickPromotionCard: (AllInOnePromotionCard) -> Unit,
    onVoipCardClicked: () -> Unit,
    onSupportCardClicked: () -> Unit,
    onInvoicesCardClicked: () -> Unit,
    onContractCardClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        // The internet card is always shown. Its click lambda passes the same internetCardDetails
        // back, so the caller gets the clicked model without keeping track of it.
        InternetDetailsCard(
            model = dashboard.internetCardDetails,
            modifier = Modifier
                .edgePadding(top = Dimens.default)
                .padding(horizontal = Dimens.default),
            onCardClicked = { onInternetCardClicked(dashboard.internetCardDetails) },
        )
        // When tvCardDetails is null, the whole TV card and its padding are left out, and nothing
        // holds its place.
        dashboard.tvCardDetails?.let { details ->
            TvCard(
                details = details,
                onClick = onTvCardClicked,
                modifier = Modifier
                    .edgePadding(top = Dimens.default)
                    .padding(horizontal = Dimens.default),
            )
        }
        // Follows the same rule as the TV card: a null voipDetails leaves no VoIP card and no gap.
        dashboard.voipDetails?.let { details ->
            VoipCard(
                details = details,
                onClick = onVoipCardClicked,
                modifier = Modifier
                    .edgePadding(top = Dimens.default)
                    .padding(horizontal = Dimens.default),
            )
        }
        // fillMaxWidth comes first in the chain, so the button spans the full width and the
        // paddings after it inset it within that width.
        TextButton(
            text = stringResource(id = R.string.all_in_one_dashboard_internet_support_card_title),
            onClick = onSupportCardClicked,
            modifier = Modifier
                .fillMaxWidth()
                .edgePadding(top = Dimens.default)
                .padding(horizontal = Dimens.default),
        )
        // Promotions get only the top edge padding here, with no horizontal padding, unlike the
        // cards around them.
        AllInOnePromotions(
            modifier = Modifier.edgePadding(top = Dimens.default),
            onClickPromotionCard = onClickPromotionCard,
            models = dashboard.promotions,
        )
        // The costs strip is drawn only when costs is non-null. An empty but non-null list still
        // draws the card, with no columns inside it.
        dashboard.costs?.let { costs ->
            CardRows(
                costs = costs,
                modifier = Modifier.edgePadding(top = Dimens.default),
            )
        }
        // The invoices card, then the contract card.
        BTCardWithTitle(
            onClick = onInvoicesCardClicked,
            modifier = Modifier
                .edgePadding(top = Dimens.default)
                .padding(horizontal = Dimens.default),
            title = stringResource(id = R.string.all_in_one_dashboard_invoices_card_title),
            icon = R.drawable.ic_invoices,
        )
        BTCardWithTitle(
            onClick = onContractCardClicked,
            modifier = Modifier
                .edgePadding(top = Dimens.default)
                .padding(horizontal = Dimens.default),
            title = stringResource(id = R.string.all_in_one_dashboard_contract_card_title),
            icon = R.drawable.ic_edit_contract,
        )
    }
}

/**
 * Shows each cost item as a column in a horizontally scrolling row inside a card. The scroll
 * modifier comes before the horizontal padding, so the padding belongs to the scrolled content
 * rather than being a fixed inset. rememberScrollState keeps the scroll position across
 * recompositions.
 */
@Composable
private fun CardRows(
    costs: BankItemList<AllInOneDashboardUIModel.ActiveDashboardUIModel.CostsDetailsCard>,
    modifier: Modifier = Modifier,
) {
    BTCard(
        modifier = modifier
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = Dimens.default),
    ) {
        Row {
            // The index is used only to decide whether a column draws its left separator.
            costs.forEachIndexed { index, costRow ->
                val textColor = if (costRow.isHighlighted) {
                    colorResource(R.color.primary_green)
                } else {
                    colorResource(R.color.white)
                }
                val subTextColor = if (costRow.isHighlighted) {
                    colorResource(R.color.white)
                } else {
                    colorResource(R.color.black)
                }
                // The cultured colour is used for both separator lines.
                val color = colorResource(R.color.cultured)
                // One unit converted to pixels is the unit for all line geometry. If
                // 1.convertToPx() returns 3f, the vertical separator runs from y=0 to y=45, the
                // horizontal line sits at y=51, and both are 3 px thick.
                val padding = 1.convertToPx()
                // drawBehind comes after background in the chain, so the lines are drawn over the
                // background colour but under the text. Both come before padding, so the lines use
                // the full column bounds, padding included.
                Column(
                    modifier = Modifier
                        .background(color = textColor)
                        .drawBehind {
                            // The first column skips the vertical line, so separators appear only
                            // between neighbouring columns.
                            if (index != 0) {
                                drawLine(
                                    start = Offset(0f, 0f),
                                    end = Offset(0f, padding * 15),
                                    color = color,
                                    strokeWidth = padding,
                                )
                            }
                            // Every column, including the first, draws a horizontal line across
                            // its full width. Together these form one continuous line along the
                            // strip.
                            drawLine(
                                start = Offset(0f, padding * 17),
                                end = Offset(this.size.width, padding * 17),
                                color = color,
                                strokeWidth = padding,
                            )
                        }
                        .padding(
                            horizontal = Dimens.large,
                            vertical = Dimens.default,
                        ),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Title and amount share subTextColor, and only the amount is bold.
                    MutedText(
                        text = costRow.title,
                        color = subTextColor,
                    )
                    BodyText(
                        text = costRow.amount,
                        color = subTextColor,
                        bold = true,
                    )
                }
            }
        }
    }
}

/**
 * The card begins with a Spacer. It then shows up to three rows: an optional packages row, then
 * receivers and recording, which always appear. The bottom padding on the packages row and the top
 * padding on the recording row separate the rows. When packagesAmount is null, the receivers row
 * follows the spacer directly.
 */
@Composable
internal fun TvCard(
    details: AllInOneDashboardUIModel.ActiveDashboardUIModel.TvDetailsCard,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    BTCardWithTitle(
        modifier = modifier,
        onClick = onClick,
        title = stringResource(id = R.string.all_in_one_dashboard_tv_card_title),
        icon = R.drawable.ic_tv,
        iconTint = colorResource(R.color.primary_green),
        content = {
            Spacer(modifier = Modifier.height(Dimens.default))
            details.packagesAmount?.let { amount ->
                ValueRow(
                    key = stringResource(id = R.string.all_in_one_dashboard_tv_card_packages),
                    value = amount,
                    modifier = Modifier.edgePadding(bottom = Dimens.threeQuarters),
                )
            }
            ValueRow(
                key = stringResource(id = R.string.all_in_one_dashboard_tv_card_receivers),
                value = details.receiversAmount,
            )
            ValueRow(
                key = stringResource(id = R.string.all_in_one_dashboard_tv_card_recording),
                value = details.recordingState,
                modifier = Modifier.edgePadding(top = Dimens.threeQuarters),
            )
        },
    )
}

/**
 * The optional bundles row is the card's only content, so when packagesAmount is null the card
 * shows just its title and icon. The gap above the row comes from a top edge padding, not from a
 * Spacer as in TvCard.
 */
@Composable
internal fun VoipCard(
    details: AllInOneDashboardUIModel.ActiveDashboardUIModel.VoipDetailsCard,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    BTCardWithTitle(
        modifier = modifier,
        onClick = onClick,
        title = stringResource(id = R.string.all_in_one_dashboard_voip_card_title),
        icon = R.drawable.ic_cellular,
        iconTint = colorResource(R.color.primary_green),
        content = {
            details.packagesAmount?.let { amount ->
                ValueRow(
                    key = stringResource(id = R.string.all_in_one_dashboard_voip_bundles),
                    value = amount,
                    modifier = Modifier.edgePadding(top = Dimens.default),
                )
            }
        },
    )
}
