/*
 * Keeps a bundle item's model, selection callback, modifier and flag values as fields and replays
 * them into DataBundleItem on each invoke.
 */
package nl.fennotec.app.dashboard.mobile.extradata

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import nl.fennotec.app.presentation.dashboard.mobile.extradata.DataBundleUIModel as DataBundleUiModel
import kotlin.jvm.functions.Function2

// Restarts the bundle item composable with the same arguments when its scope recomposes.
class BuyExtraDataItemContent(
    val model: DataBundleUiModel,
    val onItemSelected: (DataBundleUiModel) -> Unit,
    val modifier: Modifier?,
    val changed: Int,
    val defaults: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        force: Int,
    ) {
        // The force argument is ignored. changed is passed with its lowest bit set through a_2.o,
        // and defaults passes through as stored.
        DataBundleItem(model, onItemSelected, modifier, composer, a_2.o(changed or 1), defaults)
    }
}
