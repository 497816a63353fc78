/*
 * Renders a news article in Compose. NewsDetailScreen collects the view model's newsDetail state
 * and passes each value to the stateless NewsDetailContent, which recomposes when that value
 * changes. The content draws a toolbar with the title and the back action. Below it, a vertically
 * scrolling column holds a cropped header image, the date, the header text and the markdown body.
 * The markdown renderer is built from the Activity taken from the composition's context.
 */
package nl.fennotec.app.news

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import compose.Dimens
import markdown.createMarkyMark
import nl.fennotec.app.generic.compose.composable.Markdown
import nl.fennotec.app.generic.compose.composable.MutedText
import nl.fennotec.app.generic.compose.composable.OnyxAltText
import nl.fennotec.app.generic.compose.composable.Toolbar
import nl.fennotec.app.generic.compose.extension.padding
import uimodel.NewsDetailUiModel
import viewmodel.NewsDetailViewModel

@Composable
fun NewsDetailScreen(
    viewModel: NewsDetailViewModel,
    onBackPressed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // collectAsState without an initial value is the StateFlow overload, so the screen starts from
    // the flow's current value and recomposes on each new emission.
    val newsState by viewModel.newsDetail.collectAsState()
    NewsDetailContent(
        news = newsState,
        onBackPressed = onBackPressed,
        modifier = modifier,
    )
}

@Composable
fun NewsDetailContent(
    news: NewsDetailUiModel,
    onBackPressed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The cast throws ClassCastException when the composition's context is not an Activity, for
    // example a wrapped context or a preview host.
    val activity = LocalContext.current as Activity
    // The renderer built here is handed to the Markdown call at the end of the details column.
    val markyMark = createMarkyMark(activity)

    Column(
        modifier = modifier,
    ) {
        Toolbar(
            text = news.title,
            onBackClick = onBackPressed,
        )

        // Only this inner column scrolls, so the toolbar stays fixed while the image and texts
        // scroll beneath it.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState()),
        ) {
            // Image
            AsyncImage(
                model = news.image,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(250.dp)
                    .clip(
                        RoundedCornerShape(
                            bottomEnd = Dimens.contentPadding,
                            bottomStart = Dimens.contentPadding,
                        ),
                    ),
                contentScale = ContentScale.Crop,
            )

            // Details
            Column(
                modifier = Modifier.padding(
                    horizontal = Dimens.contentPadding,
                ),
            ) {
                // The date sits a full content padding below the image, while the header and body
                // that follow are separated by Dimens.textSpacing.
                MutedText(
                    text = news.date,
                    modifier = Modifier.padding(
                        top = Dimens.contentPadding,
                    ),
                )
                OnyxAltText(
                    text = news.header,
                    modifier = Modifier.padding(
                        top = Dimens.textSpacing,
                    ),
                )
                // Bottom padding adds Dimens.bottomSpacing after the body, the last item in the
                // scrolling column.
                Markdown(
                    item = news.body,
                    modifier = Modifier.padding(
                        top = Dimens.textSpacing,
                        bottom = Dimens.bottomSpacing,
                    ),
                    markyMark = markyMark,
                )
            }
        }
    }
}
