package viewmodel

import nl.fennotec.app.domain.news.model.NewsDetail

/** What the news detail screen is opened with: the news item to show. */
data class NewsDetailParameters(
    val details: NewsDetail,
)
