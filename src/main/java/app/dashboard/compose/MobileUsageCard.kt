/*
 * Draws the mobile dashboard's usage section in Compose: optional data and cellular usage cards,
 * then a remaining-days card beside an extra-credit card, then two navigation buttons.
 * MobileUsageContent is the entry point and passes each usage section to UsageSection.
 * UsageSection renders one main bar and any sub bars through UsageCard, which combines a label row
 * (UsageDetails) with UsageProgressBar. Colours are chosen per MobileUsageCardType through
 * getColorRes, which switches to a grey when a bar's usage state is Unknown. Clicks are not
 * handled here: each callback hands the card type, credit status or nothing back to the caller.
 */
package app.dashboard.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jalsanix.utility.poser.utils.resolve
import compose.Dimens
import compose.Typography
import dashboard2.CreditStatus
import dashboard2.DashboardState
import dashboard2.MobileUsageBar
import dashboard2.MobileUsageCard
import dashboard2.UsageState
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.ClickableCard as BTCard
import nl.fennotec.app.generic.compose.composable.TitledCard as BTCardWithTitle
import nl.fennotec.app.generic.compose.composable.BodyText
import nl.fennotec.app.generic.compose.composable.MutedText as BudgetText
import nl.fennotec.app.generic.compose.composable.ProgressBarWithFill
import nl.fennotec.app.generic.compose.extension.itemPadding as spacing
import nl.fennotec.app.presentation.dashboard.mobile.model.MobileUsageCardType
import ui.text.UiText

/**
 * Used as the progress bar height for sub bars, while spacingLarge is the height for the top bar
 * of a section.
 */
val spacingTiny = 9.dp
/**
 * Used as the corner radius of the clickable buy-extra row.
 */
val spacingSmall = 8.dp
val spacingLarge = 14.dp

/**
 * Renders one meter: a header row, a progress bar and an optional caption, all taken from the
 * given MobileUsageBar.
 */
@Composable
fun UsageCard(
    mobileCardType: MobileUsageCardType,
    mobileUsageBar: MobileUsageBar,
    modifier: Modifier = Modifier,
    isTopBar: Boolean = false,
) {
    Column(
        modifier = modifier,
    ) {
        // The Spacer with weight 1f takes up all spare width, so the name stays at the start and
        // UsageDetails is pushed to the end of the row.
        Row(
            verticalAlignment = (Alignment.CenterVertically),
        ) {
            // Only show the type icon for the top bar, hide it for sub bars
            if (isTopBar) {
                Icon(
                    painter = painterResource(
                        id = when (mobileCardType) {
                            MobileUsageCardType.CELLULAR -> R.drawable.ic_cellular
                            MobileUsageCardType.INTERNET -> R.drawable.ic_internet
                        },
                    ),
                    contentDescription = null,
                    modifier = Modifier.padding(end = Dimens.paddingSmall),
                    tint = colorResource(getColorRes(mobileCardType, false)),
                )
            }
            BodyText(
                text = mobileUsageBar.name.resolve(),
            )
            Spacer(Modifier.weight(1f))
            UsageDetails(
                mobileUsageBar = mobileUsageBar,
                cardType = mobileCardType,
                modifier = Modifier.padding(start = Dimens.paddingSmall),
            )
        }

        // The progress argument is the bar's height, not a fill amount: the top bar is drawn at
        // spacingLarge, a sub bar at spacingTiny.
        UsageProgressBar(
            type = mobileCardType,
            progress = if (isTopBar) spacingLarge else spacingTiny,
            mobileUsageModel = mobileUsageBar,
            modifier = Modifier.spacing(vertical = Dimens.paddingTiny),
        )

        // The caption is optional; when it is null no text is added under the bar.
        mobileUsageBar.caption?.let { packageInfo ->
            BudgetText(
                text = packageInfo.resolve(),
                modifier = Modifier.spacing(vertical = Dimens.paddingTiny),
            )
        }
    }
}

/**
 * A tappable row that reports its own type back through onClicked, so one callback can serve both
 * the cellular and the internet section.
 */
@Composable
fun ClickableUsageRow(
    type: MobileUsageCardType,
    label: String,
    onClicked: (MobileUsageCardType) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here: clip comes before background, so the tinted background gets
    // rounded corners, and clickable comes before padding, so the whole padded area responds to
    // taps.
    Row(
        modifier = modifier.clip(RoundedCornerShape(spacingSmall)).background(
            color = colorResource(
                id = when (type) {
                    MobileUsageCardType.CELLULAR -> R.color.primary_blue_10
                    MobileUsageCardType.INTERNET -> R.color.primary_green_10
                },
            ),
        ).clickable { onClicked(type) }.padding(Dimens.paddingMedium),
        verticalAlignment = (Alignment.CenterVertically),
    ) {
        Icon(
            painter = painterResource(
                id = when (type) {
                    MobileUsageCardType.CELLULAR -> R.drawable.ic_top_cellular
                    MobileUsageCardType.INTERNET -> R.drawable.ic_top_data
                },
            ),
            contentDescription = null,
            tint = colorResource(getColorRes(type, false)),
        )

        BudgetText(
            text = label,
            modifier = Modifier.padding(start = Dimens.paddingMedium),
            color = Color.Black,
        )
        Spacer(Modifier.weight(1f))
        // The trailing icon depends on the type: cellular shows an external-link icon, internet
        // shows a right caret.
        Icon(
            painter = painterResource(
                id = when (type) {
                    MobileUsageCardType.CELLULAR -> R.drawable.ic_external_link
                    MobileUsageCardType.INTERNET -> R.drawable.ic_carret_right
                },
            ),
            contentDescription = null,
            tint = colorResource(getColorRes(type, false)),
        )
    }
}

/**
 * A titled card whose whole area is clickable and returns the status it was drawn with. The body
 * depends on the status variant: Sufficient shows a green wallet icon with the amount,
 * Insufficient shows an orange warning icon with the amount, and Unavailable shows grey text with
 * no amount.
 */
@Composable
fun ExtraCreditCard(
    status: CreditStatus,
    onClicked: (CreditStatus) -> Unit,
    modifier: Modifier = Modifier,
) {
    BTCardWithTitle(
        modifier = modifier,
        title = stringResource(R.string.dashboard_mobile_extra_credit_button),
        onClick = { onClicked(status) },
        badge = R.drawable.ic_carret_right,
    ) {
        when (status) {
            is CreditStatus.Sufficient -> IconLabel(
                iconRes = R.drawable.ic_wallet_extra_credit,
                value = colorResource(R.color.primary_green),
                amount = status.amount,
                modifier = Modifier.spacing(vertical = Dimens.paddingSmall),
            )
            is CreditStatus.Insufficient -> IconLabel(
                iconRes = R.drawable.ic_warning,
                value = colorResource(R.color.primary_notification_orange),
                amount = status.amount,
                modifier = Modifier.spacing(vertical = Dimens.paddingSmall),
            )
            is CreditStatus.Unavailable -> BudgetText(
                text = stringResource(R.string.mobile_dashboard_extra_credit_unavailable),
                color = colorResource(R.color.dim_gray),
                modifier = Modifier.spacing(vertical = Dimens.paddingSmall),
            )
        }
    }
}

/**
 * Shows an icon next to a text. The value parameter is the icon's tint colour, and amount is the
 * text printed after it.
 */
@Composable
fun IconLabel(
    iconRes: Int,
    value: Color,
    amount: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Absolute.Left,
        verticalAlignment = (Alignment.CenterVertically),
    ) {
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            tint = value,
        )
        Text(
            text = amount,
            style = Typography.body,
            color = colorResource(R.color.onyx),
            modifier = Modifier.padding(start = Dimens.paddingSmall),
        )
    }
}

/**
 * Both usage sections are optional. When both are present, data usage is drawn first and cellular
 * usage second.
 */
@Composable
fun MobileUsageContent(
    uiModel: DashboardState.ActiveDashboard,
    onBuyExtraClicked: (MobileUsageCardType) -> Unit,
    onCreditCardClicked: (CreditStatus) -> Unit,
    onSimCardButtonClicked: () -> Unit,
    onInvoicesClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        uiModel.dataUsage?.let { data ->
            UsageSection(
                section = data,
                onBuyExtraClicked = onBuyExtraClicked,
            )
        }
        uiModel.cellularUsage?.let { data ->
            if (uiModel.dataUsage != null) {
                Spacer(modifier = Modifier.height(Dimens.paddingMedium))
            }
            UsageSection(
                section = data,
                onBuyExtraClicked = onBuyExtraClicked,
            )
        }
        // Setting the height to IntrinsicSize.Min, together with fillMaxHeight on both children,
        // makes the two cards the same height as the taller one. Weight 1f on each child splits
        // the width equally, and the end and start padding leave a gap of two paddingSmall between
        // them.
        Row(
            modifier = Modifier
                .spacing(vertical = Dimens.paddingMedium)
                .height(IntrinsicSize.Min),
        ) {
            RemainingDays(
                label = uiModel.daysUntilNewBundle,
                modifier = Modifier.fillMaxHeight().weight(1f).padding(end = Dimens.paddingSmall),
            )
            ExtraCreditCard(
                status = uiModel.credit,
                onClicked = onCreditCardClicked,
                modifier = Modifier.fillMaxHeight().weight(1f).padding(start = Dimens.paddingSmall),
            )
        }
        // My Sim card buton
        BTCardWithTitle(
            modifier = Modifier.spacing(vertical = Dimens.paddingMedium),
            onClick = onSimCardButtonClicked,
            icon = R.drawable.ic_copy_link,
            title = stringResource(R.string.mobile_dashboard_sim_card_button_title),
            titleColor = colorResource(R.color.onyx),
            content = {},
        )

        // Bill and invoices button
        BTCardWithTitle(
            modifier = Modifier.spacing(vertical = Dimens.paddingMedium),
            onClick = onInvoicesClicked,
            icon = R.drawable.ic_carret_circle_right,
            title = stringResource(R.string.mobile_dashboard_invoice_button_title),
            titleColor = colorResource(R.color.onyx),
            content = {},
        )
    }
}

/**
 * A titled card with no badge and no click handler. It shows a calendar image followed by the
 * resolved label.
 */
@Composable
fun RemainingDays(
    label: UiText,
    modifier: Modifier = Modifier,
) {
    BTCardWithTitle(
        modifier = modifier,
        title = stringResource(R.string.mobile_dashboard_remaining_days),
        badge = null,
        content = {
            Row(
                horizontalArrangement = Arrangement.Absolute.Left,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.spacing(vertical = Dimens.paddingSmall),
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_calendar),
                    contentDescription = null,
                )
                Text(
                    text = label.resolve(),
                    color = colorResource(R.color.onyx),
                    style = Typography.body,
                    modifier = Modifier.padding(start = Dimens.paddingSmall),
                )
            }
        },
    )
}

/**
 * Shows the current usage followed by the limit. The current value is left out when
 * ignoreUsageData is set, so only the limit text remains.
 */
@Composable
fun UsageDetails(
    mobileUsageBar: MobileUsageBar,
    cardType: MobileUsageCardType,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.Top) {
        if (!mobileUsageBar.ignoreUsageData) {
            BodyText(
                text = mobileUsageBar.usageCurrent.resolve(),
                color = colorResource(getColorRes(cardType, mobileUsageBar.bar is UsageState.Unknown)),
                singleLine = true,
            )
        }
        BodyText(
            text = mobileUsageBar.usageLimit.resolve(),
            color = colorResource(R.color.lead),
            singleLine = true,
        )
    }
}

/**
 * Picks one of three bar styles from the usage state. The branches are checked in order, so a bar
 * with ignoreUsageData set takes the first branch even if its state is Unknown or Limited. A state
 * that matches no branch draws nothing.
 */
@Composable
fun UsageProgressBar(
    type: MobileUsageCardType,
    progress: Dp,
    mobileUsageModel: MobileUsageBar,
    modifier: Modifier = Modifier,
) {
    when {
        // Current and limit are both passed as 1, in the type's colour on a transparent
        // background, so an unlimited or ignored bar gets the same fixed values whatever the real
        // usage is.
        mobileUsageModel.bar is UsageState.Unlimited || mobileUsageModel.ignoreUsageData ->
            ProgressBarWithFill(
                modifier = modifier,
                usageCurrent = 1,
                usageLimit = 1,
                progressBarHeight = progress,
                fillColor = colorResource(getColorRes(type, false)),
                backgroundColor = colorResource(R.color.transparent),
            )
        // Same one-of-one values as above, but with the fill and the background both in the grey
        // that getColorRes returns for unknown.
        mobileUsageModel.bar is UsageState.Unknown ->
            ProgressBarWithFill(
                modifier = modifier,
                usageCurrent = 1,
                usageLimit = 1,
                progressBarHeight = progress,
                fillColor = colorResource(getColorRes(type, true)),
                backgroundColor = colorResource(getColorRes(type, true)),
            )
        mobileUsageModel.bar is UsageState.Limited -> {
            // The branch condition has already checked that bar is Limited, so this cast matches
            // that check.
            val limited = mobileUsageModel.bar as UsageState.Limited
            // Passes the real progress and max converted with toInt(), so any fraction is dropped
            // before the values are handed to ProgressBarWithFill. No background colour is given
            // here, so ProgressBarWithFill's own default is used.
            ProgressBarWithFill(
                modifier = modifier,
                usageCurrent = limited.progress.toInt(),
                usageLimit = limited.max.toInt(),
                fillColor = colorResource(getColorRes(type, false)),
                progressBarHeight = progress,
            )
        }
    }
}

/**
 * Draws one usage section inside a clickable card: the main bundle bar first, drawn as the top
 * bar, then each sub bar in list order with vertical spacing. An empty bundleBars list shows only
 * the main bar. The buy-extra row is added only when purchaseExtraButton is not null, and tapping
 * it reports section.type.
 */
@Composable
fun UsageSection(
    section: MobileUsageCard,
    onBuyExtraClicked: (MobileUsageCardType) -> Unit,
    modifier: Modifier = Modifier,
) {
    BTCard(
        modifier = modifier,
        cardContent = {
            Column(
                modifier = Modifier.padding(Dimens.paddingMedium),
            ) {
                // Main meter
                UsageCard(
                    mobileCardType = section.type,
                    mobileUsageBar = section.mainBundleBar,
                    isTopBar = true,
                )
                // Sub meters
                section.bundleBars.forEach { subBar ->
                    UsageCard(
                        mobileCardType = section.type,
                        mobileUsageBar = subBar,
                        modifier = Modifier.spacing(vertical = Dimens.paddingMedium),
                    )
                }

                // Buy extra button row (if present)
                section.purchaseExtraButton?.let { buyRowText ->
                    ClickableUsageRow(
                        type = section.type,
                        label = buyRowText.resolve(),
                        onClicked = onBuyExtraClicked,
                        modifier = Modifier.spacing(vertical = Dimens.paddingMedium),
                    )
                }
            }
        },
    )
}

/**
 * Maps a card type to a colour resource. isUnknown wins over the type: getColorRes(INTERNET, true)
 * gives dim_gray, while getColorRes(INTERNET, false) gives primary_green.
 */
fun getColorRes(type: MobileUsageCardType, isUnknown: Boolean): Int {
    return if (isUnknown) {
        R.color.dim_gray
    } else {
        when (type) {
            MobileUsageCardType.CELLULAR -> R.color.primary_blue
            MobileUsageCardType.INTERNET -> R.color.primary_green
        }
    }
}
