/*
 * Gives the phone details composables entry points that take the composer, changed flags and a
 * default mask. Each one runs the composable of the same name, with fewer arguments, inside
 * LoweredCalls.compose. The changed flags are never read, and only the modifier can be defaulted.
 * Its bit is 1 shl its parameter position, so the bit differs per function. A null modifier is
 * treated like a set bit, so the callee always gets a non-null Modifier.
 */
package nl.fennotec.app.dashboard.allinone.voip

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.ui.Modifier
import nl.fennotec.app.presentation.dashboard.allinone.voip.VoipDetailsViewModel
import state.ComparisonState
import uimodel.VoipDetailsUiModel

/**
 * [SupportSection] as the compiled (lowered) code calls it: with the composer, changed flags and a
 * default mask (bit 8: modifier at its default).
 */
internal fun SupportSection(
    onClickSupport: () -> Unit,
    onClickVoipDetails: () -> Unit,
    onClickChangeSettings: () -> Unit,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) {
    // The modifier is parameter 3, hence bit 8. Defaults 9 still has bit 8 set, so any passed
    // modifier is dropped for the plain Modifier.
    SupportSection(onClickSupport, onClickVoipDetails, onClickChangeSettings, if (defaults and 8 != 0 || modifier == null) Modifier else modifier)
}

/** [VoipDetailsScreen] as the compiled (lowered) code calls it (bit 4: modifier at its default). */
internal fun VoipDetailsScreen(
    navigator: VoipDetailsActivityHolder,
    viewModel: VoipDetailsViewModel,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) {
    // The modifier at position 2 gives bit 4. The navigator and view model are handed on
    // unchanged.
    VoipDetailsScreen(navigator, viewModel, if (defaults and 4 != 0 || modifier == null) Modifier else modifier)
}

/** [VoipDetailsBody] as the compiled (lowered) code calls it (bit 32: modifier at its default). */
internal fun VoipDetailsBody(
    uiModel: VoipDetailsUiModel,
    onClickChangePackage: () -> Unit,
    onClickSupport: () -> Unit,
    onClickVoipDetails: () -> Unit,
    onClickChangeSettings: () -> Unit,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) {
    // The modifier at position 5 gives bit 32. The four clicks must keep their order, because all
    // are () -> Unit and their types would not catch a swap.
    VoipDetailsBody(
        uiModel, onClickChangePackage, onClickSupport, onClickVoipDetails, onClickChangeSettings,
        if (defaults and 32 != 0 || modifier == null) Modifier else modifier,
    )
}

/** [VoipDetailsContent] as the compiled (lowered) code calls it (bit 64: modifier at its default). */
internal fun VoipDetailsContent(
    state: ComparisonState<VoipDetailsUiModel, Unit>,
    onClickRetry: () -> Unit,
    onClickChangePackage: () -> Unit,
    onClickSupport: () -> Unit,
    onClickVoipDetails: () -> Unit,
    onClickChangeSettings: () -> Unit,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) {
    // The modifier at position 6 gives bit 64. Defaults 0 with a null modifier still yields the
    // plain Modifier through the null check.
    VoipDetailsContent(
        state, onClickRetry, onClickChangePackage, onClickSupport, onClickVoipDetails, onClickChangeSettings,
        if (defaults and 64 != 0 || modifier == null) Modifier else modifier,
    )
}
