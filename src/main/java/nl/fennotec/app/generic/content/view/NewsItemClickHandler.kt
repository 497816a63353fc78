/*
 * Opens the stored news item's link in one of three ways, depending on the link's kind. Only the
 * constructor's newsItem decides the target; the item passed to invoke is not read.
 */
package nl.fennotec.app.generic.content.view

import android.content.Context
import android.content.Intent
import app.news.NewsContent
import nl.fennotec.app.domain.news.model.NewsItem
import nl.fennotec.app.news.NewsDetailActivity

class NewsItemClickHandler(
  private val newsItem: NewsItem,
  private val context: Context,
) : (NewsItem) -> Unit {
  override fun invoke(p1: NewsItem) {
    // A news item without a link does nothing.
    newsItem.link?.let { newsLink ->
      when (newsLink) {
        is NewsContent.ExternalLink -> {
          // The url and context are handed to k_2.s.
          androidx.compose.foundation.k_2.s(context, newsLink.url)
        }
        is NewsContent.InternalLink -> {
          // Starts ContentPageActivity for the linked page; a null pageId is replaced with an
          // empty string.
          context.startActivity(
            ContentPageActivity.IntentFactory.createIntent(
              context,
              newsLink.pageId ?: ""
            )
          )
        }
        is NewsContent.Details -> {
          // The details are put into the extra "NewsDetailKey" of an explicit intent for
          // NewsDetailActivity, which is started from the given context.
          val newsDetail = newsLink.details
          val intent = Intent(context, NewsDetailActivity::class.java)
          intent.putExtra("NewsDetailKey", newsDetail)
          context.startActivity(intent)
        }
      }
    }
  }

}
