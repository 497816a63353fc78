/*
 * Turns an HTML string into an AnnotatedString with underlined, coloured links and draws it with a
 * Material 3 Text. Tapping a web link hands its URL to the platform's URI handler.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import compose.Typography
import nl.fennotec.app.R

/**
 * [html] as styled text, as HtmlTextComposables.HtmlText shows it: links underlined in the primary
 * green, opened in the browser when tapped.
 */
@Composable
fun HtmlText(
    html: String,
    modifier: Modifier = Modifier,
    color: Color = colorResource(R.color.onyx),
    textStyle: TextStyle = Typography.defaultStyle,
    textAlign: TextAlign? = null,
) {
    // The link colour is read here, outside remember, so it can serve as one of the keys for
    // re-parsing.
    val linkColor = colorResource(R.color.primary_green)
    val uriHandler = LocalUriHandler.current
    // Parsing is kept across recompositions and redone only when the HTML or the link colour
    // changes.
    val text = remember(html, linkColor) {
        // Only URL links are opened; the listener ignores any other kind of link annotation.
        AnnotatedString.fromHtml(
            htmlString = html,
            linkStyles = TextLinkStyles(style = SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline)),
            linkInteractionListener = LinkInteractionListener { link ->
                (link as? LinkAnnotation.Url)?.let { uriHandler.openUri(it.url) }
            },
        )
    }
    // color overrides textStyle's colour, and a non-null textAlign overrides its alignment.
    Text(text = text, modifier = modifier, color = color, style = textStyle, textAlign = textAlign)
}
