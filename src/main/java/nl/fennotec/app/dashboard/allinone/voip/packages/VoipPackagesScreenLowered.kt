/*
 * Gives the phone packages screen, its bundle list and its cards entry points that take the
 * composer, changed flags and a default mask. Each re-runs the composable of the same name inside
 * LoweredCalls.compose with the mask applied. Only the modifier can be defaulted; its bit is 1 shl
 * its parameter position, and a null modifier counts as defaulted.
 */
package nl.fennotec.app.dashboard.allinone.voip.packages

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.ui.Modifier
import nl.fennotec.app.dashboard.allinone.voip.VoipPackagesActivityHolder
import nl.fennotec.app.presentation.dashboard.allinone.voip.packages.VoipPackagesViewModel
import state.ComparisonState
import voip.packages.VoipPackagesUIModel

/**
 * [VoipPackagesScreen] as its activity's compiled (lowered) code calls it: with the composer,
 * changed flags and a default mask (bit 4: modifier at its default).
 */
internal fun VoipPackagesScreen(
    eventHandler: VoipPackagesActivityHolder,
    viewModel: VoipPackagesViewModel,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) {
    // The modifier is parameter 2, so its bit is 4. Defaults 4 and a null modifier both give the
    // plain Modifier.
    VoipPackagesScreen(eventHandler, viewModel, if (defaults and 4 != 0 || modifier == null) Modifier else modifier)
}

/** [BundleList] as the compiled (lowered) code calls it (bit 4: modifier at its default). */
internal fun BundleList(
    uiModel: VoipPackagesUIModel,
    onTogglePackage: (Boolean, VoipPackagesUIModel.BundleCard) -> Unit,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) {
    // The modifier sits third here too, so the bit is again 4. uiModel and onTogglePackage pass
    // through untouched.
    BundleList(uiModel, onTogglePackage, if (defaults and 4 != 0 || modifier == null) Modifier else modifier)
}

/** [BundleCard] as the compiled (lowered) code calls it (bit 4: modifier at its default). */
internal fun BundleCard(
    model: VoipPackagesUIModel.BundleCard,
    onTogglePackage: (Boolean, VoipPackagesUIModel.BundleCard) -> Unit,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) {
    // The same mask rule as the list applies, since the card's modifier also sits third.
    BundleCard(model, onTogglePackage, if (defaults and 4 != 0 || modifier == null) Modifier else modifier)
}

/** [VoipPackagesContent] as the compiled (lowered) code calls it (bit 8: modifier at its default). */
internal fun VoipPackagesContent(
    state: ComparisonState<VoipPackagesUIModel, Unit>,
    onClickRetry: () -> Unit,
    onTogglePackage: (Boolean, VoipPackagesUIModel.BundleCard) -> Unit,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) {
    // With the retry callback before the toggle, the modifier moves to position 3, so its bit is 8
    // rather than 4.
    VoipPackagesContent(state, onClickRetry, onTogglePackage, if (defaults and 8 != 0 || modifier == null) Modifier else modifier)
}
