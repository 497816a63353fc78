/*
 * Describes the All-in-1 dashboard as one of four states: not activated, active, cancelled or
 * closed. Every state carries the news list. Only the active state holds product cards. Its
 * internet card is required, while the TV, voip and costs entries may be null. InternetDetailsCard
 * is the only card type here declared Serializable.
 */
package nl.fennotec.app.presentation.dashboard.allinone.model

import kotlinx.collections.immutable.ImmutableList
import app.dashboard.DashboardState
import java.io.Serializable
import nl.fennotec.app.domain.news.model.NewsItem

sealed interface AllInOneDashboardUIModel {
    val news: ImmutableList<NewsItem>

    /**
     * Dates and the day count arrive as preformatted strings, and isStartDateInFuture is given
     * separately rather than derived here.
     */
    data class NotActivatedDashboardUIModel(
        override val news: ImmutableList<NewsItem>,
        val startDate: String,
        val daysToStart: String,
        val isStartDateInFuture: Boolean
    ) : AllInOneDashboardUIModel

    data class ActiveDashboardUIModel(
        val dashboard: DashboardState.ActiveDashboard,
        override val news: ImmutableList<NewsItem>,
        val internetCardDetails: InternetDetailsCard,
        val tvCardDetails: TvDetailsCard?,
        val voipDetails: VoipDetailsCard?,
        val costs: ImmutableList<CostsDetailsCard>?,
        val promotions: ImmutableList<AllInOnePromotionCard>
    ) : AllInOneDashboardUIModel {
        /**
         * Speeds are held as display strings, not numbers.
         */
        data class InternetDetailsCard(
            val internetDownloadSpeed: String,
            val internetUploadSpeed: String,
        ) : Serializable

        data class TvDetailsCard(
            val packagesAmount: String?,
            val receiversAmount: String,
            val recordingState: String,
        )

        data class VoipDetailsCard(
            val packagesAmount: String?
        )

        data class CostsDetailsCard(
            val title: String,
            val amount: String,
            val isHighlighted: Boolean
        )
    }

    data class CancelledDashboardUIModel(
        override val news: ImmutableList<NewsItem>,
        val address: String,
        val endDate: String
    ) : AllInOneDashboardUIModel

    /**
     * Has the same fields as CancelledDashboardUIModel; the two differ only by type.
     */
    data class ClosedDashboardUIModel(
        override val news: ImmutableList<NewsItem>,
        val address: String,
        val endDate: String,
    ) : AllInOneDashboardUIModel
}
