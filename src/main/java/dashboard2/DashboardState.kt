/*
 * Holds what a dashboard shows: every state carries a product model and a news list, while only
 * the active state adds usage cards, countdown text to the next bundle and credit status.
 */
package dashboard2

import kotlinx.collections.immutable.ImmutableList as BankItemList
import mobile.MobileProductState
import nl.fennotec.app.domain.news.model.NewsItem
import ui.text.UiText

sealed class DashboardState {
    abstract val model: MobileProductState
    abstract val news: BankItemList<NewsItem>

    data class PendingDashboard(
        override val model: MobileProductState.Pending,
        override val news: BankItemList<NewsItem>
    ) : DashboardState()

    /**
     * Either usage card may be null, so consumers must cope with it missing.
     */
    data class ActiveDashboard(
        override val model: MobileProductState.Active,
        override val news: BankItemList<NewsItem>,
        val dataUsage: MobileUsageCard?,
        val cellularUsage: MobileUsageCard?,
        val daysUntilNewBundle: UiText,
        val credit: CreditStatus
    ) : DashboardState()
}
