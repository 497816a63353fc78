/*
 * A single method returning a flow of the items for one page id.
 */
package news

import kotlinx.coroutines.flow.Flow
import nl.fennotec.app.domain.news.model.NewsItem

/**
 * News items published in the content store, per page.
 */
interface NewsRepository {
    fun observeNews(pageId: String): Flow<List<NewsItem>>
}
