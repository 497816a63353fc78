/*
 * Maps a Contentful news entry to a domain NewsItem. The entry's link becomes one of three content
 * kinds, chosen by its runtime type: an external link, an internal page link, or an inline detail
 * page.
 */
package nl.fennotec.app.data.news

import app.news.NewsContent
import nl.fennotec.app.data.contentful.model.BTContentfulExternalQuickLinkItem
import nl.fennotec.app.data.contentful.model.BTContentfulInternalQuickLinkItem
import nl.fennotec.app.data.contentful.model.ContentfulNewsItem
import nl.fennotec.app.data.contentful.model.ContentfulNewsItemDetail
import nl.fennotec.app.domain.news.model.NewsDetail
import nl.fennotec.app.domain.news.model.NewsItem
import org.joda.time.DateTime

object NewsItemMapper {
  fun toNewsItem(newsItem: ContentfulNewsItem): NewsItem {
    // Any other link type, including a null link, leaves the item without content.
    val content: NewsContent? = when (val link = newsItem.link) {
      is BTContentfulExternalQuickLinkItem -> link.let {
        NewsContent.ExternalLink(title = it.title, url = it.url)
      }
      is BTContentfulInternalQuickLinkItem -> link.let {
        // A missing page gives a null pageId rather than failing.
        NewsContent.InternalLink(title = it.title, pageId = it.page?.id)
      }
      is ContentfulNewsItemDetail -> link.let {
        // The text is parsed as an ISO date-time and only its calendar day is kept; unparsable
        // text throws.
        val date = DateTime.parse(it.date).toLocalDate()
        // A detail without an image fails the whole mapping, unlike the item's own image below,
        // which may stay null.
        val image = it.image?.url() ?: throw NullPointerException("Image should be available")
        val newsDetail = NewsDetail(header = it.header, title = it.title, body = it.body, date = date, image = image)

        NewsContent.Details(details = newsDetail)
      }
      else -> null
    }

    return NewsItem(title = newsItem.title, body = newsItem.body, link = content, image = newsItem.image?.url())
  }
}
