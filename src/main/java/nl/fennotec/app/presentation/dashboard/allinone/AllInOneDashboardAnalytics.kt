package nl.fennotec.app.presentation.dashboard.allinone

import analytics.ConfigRepository

/** The analytics backend that the All-in-1 dashboard reports its users' taps to. */
class AllInOneDashboardAnalytics(
    val tracker: ConfigRepository,
) {
    /** The All-in-1 user properties the dashboard sets, cleared when its view goes. */
    fun reset() {
        listOf("BA_Contract_State", "BA_Internet", "BA_Tv", "BA_Voip").forEach { tracker.setUserProperty(it, "") }
    }
}
