/*
 * Carries an optional title and a list of news items as a custom content section.
 */
package nl.fennotec.app.data.contentful.entity

import nl.fennotec.app.domain.news.model.NewsItem
import com.jalsanix.generic.content.core.domain.model.GenericContentSection

data class NewsSection(val title: String?, val newsList: List<NewsItem>) : GenericContentSection.CustomSection()
