/*
 * Re-invokes DashboardOffers.CrossSellOffer with its saved header, callbacks and modifier. The
 * saved changed value, with bit 0 set and passed through a_2.o, takes the place of the incoming
 * flags.
 */
package nl.fennotec.app.dashboard.composable

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.dashboard.offers.DashboardCrossSellOfferHeaderUiModel

class DashboardHeaderContent(
    val dashboardHeader: DashboardCrossSellOfferHeaderUiModel,
    val onDismissOfferClick: (DashboardCrossSellOfferHeaderUiModel) -> Unit,
    val onOpenOfferClick: (DashboardCrossSellOfferHeaderUiModel) -> Unit,
    val modifier: Modifier,
    val changed: Int,
    val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignoredChanged: Int) {
        DashboardOffers.CrossSellOffer(dashboardHeader, onDismissOfferClick, onOpenOfferClick, modifier, composer, androidx.compose.foundation.a_2.o((changed or 1)), defaultFlags)
    }
}
