package nl.fennotec.app.dashboard.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dashboard.offers.DashboardOffer

/** The header offer on the mobile dashboard: [OfferContent] under the names its screen calls. */
@Composable
fun MobileDashboardOfferContent(
    offer: DashboardOffer,
    onOfferClick: (DashboardOffer) -> Unit,
    onDismissClick: (DashboardOffer) -> Unit,
    modifier: Modifier = Modifier,
) = OfferContent(
    offer = offer,
    onDismissOfferClick = onDismissClick,
    onOpenOfferClick = onOfferClick,
    modifier = modifier,
)
