/*
 * Renders a news item as a clickable card with an optional image beside its text. NewsCard places
 * a cropped image (when the item has one) next to NewsItemRow, and hands the whole item to the
 * caller's callback on click. NewsItemRow stacks the title, a trailing icon chosen from the item's
 * link type, and an optional body below.
 */
package app.news.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import compose.Dimens
import app.news.NewsContent
import nl.fennotec.app.R
import nl.fennotec.app.domain.news.model.NewsItem
import nl.fennotec.app.generic.compose.composable.ClickableCard as BTCard
import nl.fennotec.app.generic.compose.composable.MutedText
import androidx.compose.material.Text
import nl.fennotec.app.generic.compose.extension.paddingVertical as verticalSpacing

@Composable
internal fun NewsItemRow(
    item: NewsItem,
    modifier: Modifier = Modifier,
) {
    val text = item.title
    val link = item.link
    // Trailing icon depends on where the item leads to
    val img: Painter? =
        if (link is NewsContent.ExternalLink) {
            // An external link gets the external-link icon.
            painterResource(id = R.drawable.ic_external_link)
        } else if (link is NewsContent.InternalLink || link is NewsContent.Details) {
            // Internal links and details both get the same caret icon.
            painterResource(id = R.drawable.ic_carret_right)
        } else {
            // Any other link value gets no icon, so the Row holds only the title.
            null
        }
    val msg = item.body

    Column(modifier = modifier) {
        Row(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Weight 1 lets the title take all width the icon leaves, keeping the icon at the
            // row's end. The title is dimmed to gray when a body follows and uses onyx when it
            // stands alone.
            Text(
                text = text,
                modifier = Modifier.weight(1f),
                color = colorResource(id = if (item.body != null) R.color.dim_gray else R.color.onyx),
                maxLines = 2,
            )

            if (img != null) {
                Icon(
                    painter = img,
                    contentDescription = null,
                    modifier =
                        Modifier
                            .padding(
                                start = Dimens.itemSpacing,
                                top = Dimens.iconTopPadding,
                            ),
                    tint = colorResource(id = R.color.primary_green),
                )
            }
        }

        // The body is drawn only when present, spaced below the title and cut at four lines.
        if (msg != null) {
            MutedText(
                text = msg,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .verticalSpacing(top = Dimens.itemSpacing),
                color = colorResource(id = R.color.onyx),
                maxLines = 4,
            )
        }
    }
}

@Composable
internal fun NewsCard(
    news: NewsItem,
    onClick: (NewsItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    BTCard(
        modifier = modifier,
        onClick = { onClick(news) },
        cardContent = {
            Row(
                modifier = Modifier.height(IntrinsicSize.Min),
            ) {
                val imageUrl = news.image

                // With an image, weights 1 and 2 split the width one third image, two thirds text.
                // Without one, the text's weight alone claims the full width.
                if (imageUrl != null) {
                    AsyncImage(
                        model = imageUrl,
                        modifier =
                            Modifier
                                .fillMaxHeight()
                                .weight(1f),
                        contentScale = ContentScale.Crop,
                        contentDescription = null,
                    )
                }

                NewsItemRow(
                    item = news,
                    modifier =
                        Modifier
                            .padding(Dimens.cardContentPadding)
                            .fillMaxHeight()
                            .weight(2f),
                )
            }
        },
    )
}
