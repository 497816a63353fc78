/*
 * Serializable news entry whose body, link and image may be absent.
 */
package nl.fennotec.app.domain.news.model

import app.news.NewsContent
import java.io.Serializable

data class NewsItem(
    val title: String,
    val body: String?,
    val link: NewsContent?,
    val image: String?,
) : Serializable
