/*
 * Forwards the extra-credit title, screen and balance card composables from a call shape with a
 * Composer, changed ints and a default mask. Each runs inside LoweredCalls.compose, and the
 * changed ints are ignored. A null modifier or the modifier's mask bit both give plain Modifier.
 * Every other argument passes through unchanged and in the same position.
 */
package nl.fennotec.app.dashboard.mobile.extracredit

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.ui.Modifier
import nl.fennotec.app.presentation.dashboard.mobile.extracredit.BuyExtraCreditViewModel

/**
 * [ExtraCreditTitle] as the compiled (lowered) code calls it: the arguments, composer, changed
 * flags and default mask (bit 2: modifier at its default).
 */
internal fun ExtraCreditTitle(
    onCloseClick: () -> Unit,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) {
    // The modifier is index 1 of the target, so bit 2. Defaults 0 with a null modifier still gives
    // Modifier.
    ExtraCreditTitle(onCloseClick, if (defaults and 2 != 0 || modifier == null) Modifier else modifier)
}

/** [BuyExtraCreditScreen] as the compiled (lowered) code calls it (bit 2: modifier at its default). */
internal fun BuyExtraCreditScreen(
    viewModel: BuyExtraCreditViewModel,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) {
    BuyExtraCreditScreen(viewModel, if (defaults and 2 != 0 || modifier == null) Modifier else modifier)
}

/** [BalanceCard] as its compiled restart lambda calls it (bit 16: modifier at its default). */
internal fun BalanceCard(
    state: nl.fennotec.app.presentation.dashboard.mobile.extracredit.ExtraCreditUIModel?,
    onInfoClick: () -> Unit,
    onBuyButtonClick: () -> Unit,
    onSelectedAmount: (nl.fennotec.app.presentation.dashboard.energy.monthlyamount.model.StepUIModel<credit.CreditAmount>) -> Unit,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) {
    // The nullable state is forwarded as is. The modifier is index 4, so 1 shl 4 = 16.
    BalanceCard(state, onInfoClick, onBuyButtonClick, onSelectedAmount, if (defaults and 16 != 0 || modifier == null) Modifier else modifier)
}
