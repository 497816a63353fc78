/*
 * Reads one snapshot of a dashboard section's news from the repository and returns an empty list
 * instead of any exception.
 */
package nl.fennotec.app.domain.news

import kotlinx.coroutines.flow.first
import news.NewsRepository
import nl.fennotec.app.domain.news.model.DashboardNewsType
import nl.fennotec.app.domain.news.model.NewsItem

class FetchDashboardNews(
    private val repository: NewsRepository,
) {

    suspend fun fetch(type: DashboardNewsType): List<NewsItem> {
        return try {
            val newsLocation = type.location
            // first() takes only the current emission and then stops observing, so the call
            // returns rather than following later updates.
            val list = repository.observeNews(newsLocation).first()

            list
        } catch (e: Exception) {
            emptyList()
        }
    }
}
