/*
 * Flow collector that maps each received Contentful news entry into a list of NewsItems and hands
 * that list to the downstream collector.
 */
package nl.fennotec.app.data.news

import nl.fennotec.app.data.contentful.model.ContentfulNews
import nl.fennotec.app.domain.news.model.NewsItem
import kotlinx.coroutines.flow.FlowCollector

class NewsListCollector(private val downstream: FlowCollector<List<NewsItem>>) : FlowCollector<ContentfulNews> {
  override suspend fun emit(value: ContentfulNews) {
    val newsItems = value.newsItems.map { newsItem -> NewsItemMapper.toNewsItem(newsItem = newsItem) }
    downstream.emit(value = newsItems)
  }
}
