/*
 * Forwards the data bundle item, the top bar and the screen content composables from a call shape
 * with a Composer, changed ints and a default mask. Each runs inside LoweredCalls.compose, and the
 * changed ints are ignored. The top bar's wrapper takes the mask and composer first and its two
 * arguments last, in the opposite order to its target's.
 */
package nl.fennotec.app.dashboard.mobile.extradata

import nl.fennotec.app.generic.compose.composable.orDefault
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.ui.Modifier
import nl.fennotec.app.presentation.dashboard.mobile.extradata.DataBundleUIModel
import nl.fennotec.app.presentation.dashboard.mobile.extradata.ExtraDataUIModel

/**
 * [DataBundleItem] as the compiled (lowered) code calls it: with the composer, changed flags and a
 * default mask (bit 4: modifier at its default).
 */
fun DataBundleItem(
    item: DataBundleUIModel,
    onItemSelected: (DataBundleUIModel) -> Unit,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) {
    // Bit 4 is the modifier at index 2; a null modifier also falls back to Modifier.
    DataBundleItem(item, onItemSelected, if (defaults and 4 != 0 || modifier == null) Modifier else modifier)
}

/**
 * [BuyExtraDataTopBar] as the compiled (lowered) code calls it: changed flags, default mask (bit 2:
 * modifier at its default), composer, then the arguments.
 */
fun BuyExtraDataTopBar(
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
    composer: Composer,
    modifier: Modifier?,
    onBackClick: () -> Unit,
) = LoweredCalls.compose(composer) {
    // The mask counts the target's order (onBackClick 0, modifier 1), not this wrapper's, so bit 2
    // still marks the modifier.
    BuyExtraDataTopBar(onBackClick, if (defaults and 2 != 0 || modifier == null) Modifier else modifier)
}

/**
 * The screen's content ([NormalContent]) as the compiled (lowered) code calls it, under the name
 * ExtraDataContent: with the composer, changed flags and a default mask (bit 16: modifier at its
 * default).
 */
fun ExtraDataContent(
    state: ExtraDataUIModel,
    onInfoClick: () -> Unit,
    onBuyButtonClick: () -> Unit,
    onItemSelected: (DataBundleUIModel) -> Unit,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) {
    // orDefault gets the mask and 4, the modifier's index here; 1 shl 4 = 16 matches the bit named
    // above.
    NormalContent(state, onInfoClick, onBuyButtonClick, onItemSelected, modifier.orDefault(defaults, 4))
}
