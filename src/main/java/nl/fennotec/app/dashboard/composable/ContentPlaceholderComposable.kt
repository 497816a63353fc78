/*
 * Re-invokes DashboardOffers.OfferSubcomposeLayout with the arguments it was built with, so that
 * composable can be run again on its own. The incoming flags are ignored. The saved changed value,
 * with bit 0 set and passed through a_2.o, is used together with defaultFlags.
 */
package nl.fennotec.app.dashboard.composable

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ContentPlaceholderComposable(
    val width: Int,
    val height: Int,
    val contentIconRes: Int,
    val buttonTextRes: Int,
    val contentPlaceHolderValue: String,
    val onDismissClick: () -> Unit,
    val onButtonClick: () -> Unit,
    val modifier: Modifier,
    val changed: Int,
    val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignoredChanged: Int) {
        DashboardOffers.OfferSubcomposeLayout(width, height, contentIconRes, buttonTextRes, contentPlaceHolderValue, onDismissClick, onButtonClick, modifier, composer, androidx.compose.foundation.a_2.o((changed or 1)), defaultFlags)
    }
}
