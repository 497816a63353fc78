/*
 * Supplies news for one page by observing the Contentful Vault entries whose id equals the given
 * page id. The reactive query result is turned into a Flow, with each value mapped to NewsItems.
 */
package nl.fennotec.app.data.news

import news.NewsRepository
import nl.fennotec.app.data.contentful.model.ContentfulNews
import nl.fennotec.app.domain.news.model.NewsItem
import com.contentful.vault.ObserveQuery
import com.contentful.vault.Vault
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow

class RemoteNewsContentRepository(private val vault: Vault) : NewsRepository {
  override fun observeNews(pageId: String): Flow<List<NewsItem>> {
    val query: ObserveQuery<ContentfulNews> = vault.observe(ContentfulNews::class.java)
        .where("id = ?", pageId) as ObserveQuery<ContentfulNews>

    return NewsListFlow(upstream = query.all().asFlow())
  }
}
