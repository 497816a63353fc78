/*
 * Stacks one NewsCard per list item in a Column and forwards each card's click to the shared
 * callback.
 */
package app.news.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cl.BankItemList
import nl.fennotec.app.domain.news.model.NewsItem
import nl.fennotec.app.generic.compose.extension.padding
import compose.Dimens

@Composable
fun NewsList(
    newsList: BankItemList<NewsItem>,
    onNewsItemClick: (NewsItem) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
    ) {
        // Cards are added in the list's own order, top to bottom, and an empty list leaves the
        // Column empty.
        newsList.forEach {
            NewsCard(
                news = it,
                onClick = onNewsItemClick,
                modifier = Modifier
                    .padding(end = Dimens.defaultPadding)
                    .padding(horizontal = Dimens.defaultPadding)
            )
        }
    }
}
