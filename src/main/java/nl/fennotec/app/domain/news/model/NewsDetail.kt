/*
 * Serializable value holding a news article's header, title, body, date and image.
 */
package nl.fennotec.app.domain.news.model

import java.io.Serializable
import org.joda.time.LocalDate

data class NewsDetail(
    val header: String,
    val title: String,
    val body: String,
    val date: LocalDate,
    val image: String,
) : Serializable
