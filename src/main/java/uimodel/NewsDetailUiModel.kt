/*
 * Turns a domain news item into the strings the detail screen binds, copying the fields and
 * formatting the date.
 */
package uimodel

import java.util.Locale
import nl.fennotec.app.domain.news.model.NewsDetail

/**
 * A news item as the detail screen shows it: the image url, the date as Dutch text and the
 * markdown body.
 */
data class NewsDetailUiModel(
    val title: String,
    val header: String,
    val body: String,
    val date: String,
    val image: String,
) {
    /**
     * Joda pattern in the Dutch locale: the day without a leading zero, the full Dutch month name
     * and a four-digit year.
     */
    constructor(detail: NewsDetail) : this(
        title = detail.title,
        header = detail.header,
        body = detail.body,
        date = detail.date.toString("d MMMM yyyy", Locale("nl", "NL")),
        image = detail.image,
    )
}
