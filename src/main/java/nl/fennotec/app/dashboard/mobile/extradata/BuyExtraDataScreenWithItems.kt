/*
 * Stores the extra-data content arguments (state, info, buy and item callbacks, modifier and flag
 * values) and forwards them, in that order, to ExtraDataContent.
 */
package nl.fennotec.app.dashboard.mobile.extradata

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import nl.fennotec.app.presentation.dashboard.mobile.extradata.DataBundleUIModel as DataBundleUiModel
import nl.fennotec.app.presentation.dashboard.mobile.extradata.ExtraDataUIModel
import kotlin.jvm.functions.Function2

// Restarts the content composable with the same arguments when its scope recomposes.
class BuyExtraDataScreenWithItems(
    val state: ExtraDataUIModel,
    val onInfoClick: () -> Unit,
    val onBuyButtonClick: () -> Unit,
    val onItemSelected: (DataBundleUiModel) -> Unit,
    val modifier: Modifier?,
    val changed: Int,
    val defaults: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        force: Int,
    ) {
        // The force argument is ignored. changed gets its lowest bit set through a_2.o before the
        // call, while defaults passes through unchanged.
        ExtraDataContent(
            state,
            onInfoClick,
            onBuyButtonClick,
            onItemSelected,
            modifier,
            composer,
            a_2.o(changed or 1),
            defaults,
        )
    }
}
