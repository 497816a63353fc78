/*
 * Cold Flow adapter: each collection collects the upstream Contentful news again, with every value
 * mapped to a NewsItem list by a NewsListCollector.
 */
package nl.fennotec.app.data.news

import nl.fennotec.app.data.contentful.model.ContentfulNews
import nl.fennotec.app.domain.news.model.NewsItem
import kotlinx.coroutines.flow.Flow

class NewsListFlow(private val upstream: Flow<ContentfulNews>) : kotlinx.coroutines.flow.Flow<List<NewsItem>> {
  override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<List<NewsItem>>) {
    upstream.collect(collector = NewsListCollector(downstream = collector))
  }
}
