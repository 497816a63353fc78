/*
 * Wraps one call to TvPackageItem as a function of a Composer and an Int, storing the item, toggle
 * callback, modifier and flags so the same item can be composed later.
 */
package nl.fennotec.app.dashboard.allinone.tv.packages

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import tv.packages.TvPackagesUIModel

internal class TvPackagesScreenLambda(
    private val uiModel: TvPackagesUIModel.Item,
    private val onClickTvToggle: (Boolean, TvPackagesUIModel.Item) -> Unit,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // The incoming Int p2 is ignored: the stored changedFlags, with its lowest bit set, and
        // the stored defaultFlags are passed instead.
        TvPackageItem(uiModel, onClickTvToggle, modifier, p1, a_2.o(changedFlags or 1), defaultFlags)
    }
}
