/*
 * Holds the dashboard's fetch callback and fires it when attached.
 */
package nl.fennotec.app.presentation.dashboard.mobile

/**
 * Starts the mobile dashboard's first load when the screen first reads the dashboard state: with
 * the loading state shown, and from the cache where it still holds the usage.
 */
internal class MobilePmWebLoader(
    private val fetchDashboard: (showLoading: Boolean, isManualRefresh: Boolean) -> Unit,
) {
    /**
     * Each call fetches again, with loading shown and the fetch marked as not a manual refresh.
     */
    fun attachToLifecycle() {
        fetchDashboard(true, false)
    }
}
