package nl.fennotec.app.presentation.dashboard

/** Navigation that the dashboard screen carries out for its view model. */
enum class DashboardNavigationAction {
    /** Opens the combined discount screen. */
    OPEN_COMBINED_DISCOUNT,

    /** Asks for the notification permission. */
    NOTIFICATIONS,
}
