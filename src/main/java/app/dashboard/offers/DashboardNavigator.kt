package app.dashboard.offers

/**
 * What a dashboard header shows: one of the [DashboardOffer]s, or `offers.NoDashboardOffer` when
 * the dashboard shows none on purpose (its product is inactive while another one is active).
 */
interface DashboardNavigator
