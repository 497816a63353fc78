/*
 * Adapts the mobile usage card's composables to calls that pass a Composer, changed flags and a
 * default mask. Each wrapper runs the real composable inside LoweredCalls.compose with the given
 * composer, resolves the nullable modifier through orDefault using the mask and the modifier's
 * parameter position, and turns packed arguments back into their types. The changed flags are
 * accepted but never read. The inner calls reach the real composables because they pass no
 * Composer, which sets them apart from these overloads.
 */
package app.dashboard.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.jalsanix.generic.content.compose.presentation.ContentPageViewModel
import dashboard2.CreditStatus
import dashboard2.DashboardState
import dashboard2.MobileUsageBar
import nl.fennotec.app.generic.content.view.ContentPage
import nl.fennotec.app.presentation.dashboard.mobile.model.MobileUsageCardType
import ui.text.UiText
import nl.fennotec.app.generic.compose.composable.orDefault

// The mobile usage card's composables as the compiled (lowered) restart lambdas call them: with
// the composer, changed flags and a default mask (the modifier's bit set: modifier at its default).

/** [IconLabel]; the colour comes as its packed value. */
fun IconLabel(iconRes: Int, value: Long, amount: String, modifier: Modifier?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, defaults: Int) =
    LoweredCalls.compose(composer) { IconLabel(iconRes, Color(value.toULong()), amount, modifier.orDefault(defaults, 3)) }

/**
 * The modifier is at position 2, so by the mask rule that UsageCard's isTopBar follows (position
 * 3, bit 8), its default bit is 4.
 */
fun UsageDetails(mobileUsageBar: MobileUsageBar, cardType: MobileUsageCardType, modifier: Modifier?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, defaults: Int) =
    LoweredCalls.compose(composer) { UsageDetails(mobileUsageBar, cardType, modifier.orDefault(defaults, 2)) }

/** [UsageProgressBar]; the progress comes as its value in dp. */
fun UsageProgressBar(type: MobileUsageCardType, progress: Float, mobileUsageModel: MobileUsageBar, modifier: Modifier?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, defaults: Int) =
    LoweredCalls.compose(composer) { UsageProgressBar(type, Dp(progress), mobileUsageModel, modifier.orDefault(defaults, 3)) }

/**
 * The callback is passed on exactly as given; the modifier is at position 3, so its mask bit is 8.
 */
fun ClickableUsageRow(type: MobileUsageCardType, label: String, onClicked: (MobileUsageCardType) -> Unit, modifier: Modifier?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, defaults: Int) =
    LoweredCalls.compose(composer) { ClickableUsageRow(type, label, onClicked, modifier.orDefault(defaults, 3)) }

/**
 * Forwards the active dashboard state and its four click callbacks in the same order.
 */
fun MobileUsageContent(
    uiModel: DashboardState.ActiveDashboard,
    onBuyExtraClicked: (MobileUsageCardType) -> Unit,
    onCreditCardClicked: (CreditStatus) -> Unit,
    onSimCardButtonClicked: () -> Unit,
    onInvoicesClicked: () -> Unit,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) {
    // The modifier is the sixth parameter, so position 5 (mask bit 32) decides whether the default
    // is used.
    MobileUsageContent(uiModel, onBuyExtraClicked, onCreditCardClicked, onSimCardButtonClicked, onInvoicesClicked, modifier.orDefault(defaults, 5))
}

/**
 * The modifier is at position 1, so mask bit 2 selects the default modifier.
 */
fun RemainingDays(label: UiText, modifier: Modifier?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, defaults: Int) =
    LoweredCalls.compose(composer) { RemainingDays(label, modifier.orDefault(defaults, 1)) }

/** [UsageCard]; bit 8 of the mask: isTopBar at its default (false). */
fun UsageCard(mobileCardType: MobileUsageCardType, mobileUsageBar: MobileUsageBar, modifier: Modifier?, isTopBar: Boolean, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, defaults: Int) =
    LoweredCalls.compose(composer) { UsageCard(mobileCardType, mobileUsageBar, modifier.orDefault(defaults, 2), defaults and 8 == 0 && isTopBar) }

/** The content page's [ContentPage] as the lowered usage lambda calls it. */
fun ContentPage(viewModel: ContentPageViewModel, showBackButton: Boolean, onCloseClick: () -> Unit, modifier: Modifier?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, defaults: Int) =
    LoweredCalls.compose(composer) { ContentPage(viewModel, showBackButton, onCloseClick, modifier.orDefault(defaults, 3)) }

/** [ExtraCreditCard] as the TV details' shared restart lambda calls it; bit 4 of the mask: modifier at its default. */
fun ExtraCreditCard(creditUIModel: CreditStatus, onClick: (CreditStatus) -> Unit, modifier: Modifier?, composer: Composer, @Suppress("UNUSED_PARAMETER") changedFlags: Int, defaultFlags: Int) =
    LoweredCalls.compose(composer) { ExtraCreditCard(creditUIModel, onClick, modifier.orDefault(defaultFlags, 2)) }
