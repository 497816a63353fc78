package offers

import app.dashboard.offers.DashboardNavigator

/**
 * The dashboard header with no offer: its product is inactive while another product is active, so
 * no renewal or cross-sell offer is shown for it.
 */
data object NoDashboardOffer : DashboardNavigator
