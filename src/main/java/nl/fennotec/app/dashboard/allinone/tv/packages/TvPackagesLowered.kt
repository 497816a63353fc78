/*
 * Gives the TV package row an entry point that takes the composer, changed flags and a default
 * mask, then runs the ordinary composable inside LoweredCalls.compose.
 */
package nl.fennotec.app.dashboard.allinone.tv.packages

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.ui.Modifier
import tv.packages.TvPackagesUIModel

// The TV packages screen's composables as their compiled (lowered) restart lambdas call them: with
// the composer, its changed flags and a default mask (bit 1 shl n: parameter n left at its default).

/** [TvPackageItem]; the modifier is parameter 2 (default bit 4). */
internal fun TvPackageItem(
    item: TvPackagesUIModel.Item,
    onClickTvToggle: (Boolean, TvPackagesUIModel.Item) -> Unit,
    modifier: Modifier,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaultFlags: Int,
) = LoweredCalls.compose(composer) {
    // Three arguments resolve to the composable overload, not back here; defaultFlags 4 or 6 swaps
    // the passed modifier for the plain Modifier.
    TvPackageItem(item, onClickTvToggle, if (defaultFlags and 4 != 0) Modifier else modifier)
}
