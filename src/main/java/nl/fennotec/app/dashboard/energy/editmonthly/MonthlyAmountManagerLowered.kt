/*
 * Forwards the full argument list (composer, changed, default mask) to the monthly amount
 * manager's ordinary composables, under the same names or the names given in their KDoc. Each
 * wrapper runs its call through LoweredCalls.compose with the given composer, resolves the
 * nullable modifier with orDefault and the modifier's position, and never uses changed. A wrapper
 * shares its target's name and differs from it only by its longer parameter list. Toolbar and
 * ResetButton take changed, the mask and the composer first, so the argument order has to be
 * checked per function.
 */
package nl.fennotec.app.dashboard.energy.editmonthly

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.ui.Modifier
import app.energy.monthlyamount.MonthlyAmountManagerUIModel
import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.MonthlyAmountManagerViewModel
import nl.fennotec.app.generic.compose.composable.orDefault

// The monthly amount manager's composables (MonthlyAmountManagerScreen.kt) as their compiled
// (lowered) restart lambdas call them: with the composer, changed flags and a default mask (bit
// 1 shl n: parameter n left at its default, here always the modifier), under the names they give
// them: the advice section is AdviceContent, the amount row AdviceStatus.

/** [AdviceCard]; the modifier is parameter 3. */
fun AdviceCard(
    onAdviceCardClicked: () -> Unit,
    onAdviceButtonClick: () -> Unit,
    amountManagerUIModel: MonthlyAmountManagerUIModel,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = LoweredCalls.compose(composer) {
    // By the mask rule above, position 3 means bit 1 shl 3 = 8: a default of 8, or any value with
    // that bit set, picks the default modifier, while 0 keeps the modifier that was passed in.
    AdviceCard(onAdviceCardClicked, onAdviceButtonClick, amountManagerUIModel, modifier.orDefault(default, 3))
}

/** The advice's text and link in the card ([AdviceContent]); the modifier is parameter 2. */
fun AdviceSection(
    scope: ColumnScope,
    onAdviceButtonClick: () -> Unit,
    amountManagerUIModel: MonthlyAmountManagerUIModel,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = LoweredCalls.compose(composer) {
    // with(scope) makes the caller's ColumnScope the receiver for AdviceContent. The modifier is
    // at position 2, so mask bit 4 decides it.
    with(scope) { AdviceContent(onAdviceButtonClick, amountManagerUIModel, modifier.orDefault(default, 2)) }
}

/** The row with the current amount and its advice icon ([AdviceStatus]); the modifier is parameter 1. */
fun AmountRow(
    scope: ColumnScope,
    amountManagerUIModel: MonthlyAmountManagerUIModel,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = LoweredCalls.compose(composer) {
    // This works like AdviceSection, but with the modifier at position 1: a default of 2 picks the
    // default modifier.
    with(scope) { AdviceStatus(amountManagerUIModel, modifier.orDefault(default, 1)) }
}

/** [AdviceText] of the advised amount, [increase] or not; the modifier is parameter 2. */
fun AdviceText(
    text: String,
    increase: Boolean,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = LoweredCalls.compose(composer) { AdviceText(text, increase, modifier.orDefault(default, 2)) }

/** [Toolbar] whose close button calls [onCloseClick]; the modifier is parameter 1. */
fun Toolbar(
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaultBits: Int,
    composer: Composer,
    modifier: Modifier?,
    onCloseClick: () -> Unit,
) = LoweredCalls.compose(composer) { Toolbar(onCloseClick, modifier.orDefault(defaultBits, 1)) }

/** [ResetButton]; the modifier is parameter 2. */
fun ResetButton(
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
    composer: Composer,
    modifier: Modifier?,
    onResetButtonClick: () -> Unit,
    enabled: Boolean,
) = LoweredCalls.compose(composer) { ResetButton(onResetButtonClick, enabled, modifier.orDefault(default, 2)) }

/** The screen's state and form ([Content]); the modifier is parameter 1. */
fun Content(
    viewModel: MonthlyAmountManagerViewModel,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaultBits: Int,
) = LoweredCalls.compose(composer) { Content(viewModel, modifier.orDefault(defaultBits, 1)) }

/** [AmountSlider]; the modifier is parameter 2. */
fun AmountSlider(
    onValueChange: (nl.fennotec.app.presentation.dashboard.energy.monthlyamount.model.StepUIModel<Long>, Int) -> Unit,
    amountManagerUIModel: MonthlyAmountManagerUIModel,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = LoweredCalls.compose(composer) { AmountSlider(onValueChange, amountManagerUIModel, modifier.orDefault(default, 2)) }

/** [EditForm]; the modifier is parameter 7. */
fun EditForm(
    onSaveButtonClick: () -> Unit,
    onResetButtonClick: () -> Unit,
    onSelectedAmount: (nl.fennotec.app.presentation.dashboard.energy.monthlyamount.model.StepUIModel<Long>, Int) -> Unit,
    onAdviceCardClicked: () -> Unit,
    onAdviceButtonClick: () -> Unit,
    amountManagerUIModel: MonthlyAmountManagerUIModel?,
    showDetails: Boolean,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = LoweredCalls.compose(composer) {
    // The ui model may be null and is passed on as it is. The modifier is the eighth argument,
    // position 7, so mask bit 128 decides it. Four of the callbacks share the type () -> Unit, so
    // the argument order must match EditForm's exactly: swapping two of them would still compile.
    EditForm(
        onSaveButtonClick,
        onResetButtonClick,
        onSelectedAmount,
        onAdviceCardClicked,
        onAdviceButtonClick,
        amountManagerUIModel,
        showDetails,
        modifier.orDefault(default, 7),
    )
}

/** [MonthlyAmountManagerScreen]; the modifier is parameter 1. */
fun MonthlyAmountManagerScreen(
    viewModel: MonthlyAmountManagerViewModel,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = LoweredCalls.compose(composer) { MonthlyAmountManagerScreen(viewModel, modifier.orDefault(default, 1)) }
