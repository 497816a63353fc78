package nl.fennotec.app.presentation.dashboard.allinone

import analytics.ConfigRepository

/** The analytics backend that the All-in-1 dashboard reports its users' taps to. */
class AllInOneDashboardAnalytics(
    val tracker: ConfigRepository,
)
