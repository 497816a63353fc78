package app.dashboard.offers

/**
 * An offer shown in the dashboard header: a cross-sell offer or a renewal card.
 */
sealed class DashboardOffer : DashboardNavigator
