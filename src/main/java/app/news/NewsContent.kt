/*
 * Models a news item's content as an external URL, an in-app page with an optional id, or embedded
 * details.
 */
package app.news

import nl.fennotec.app.domain.news.model.NewsDetail

sealed class NewsContent {

    data class ExternalLink(
        val title: String,
        val url: String
    ) : NewsContent()

    data class InternalLink(
        val title: String,
        val pageId: String?
    ) : NewsContent()

    data class Details(
        val details: NewsDetail
    ) : NewsContent()
}
