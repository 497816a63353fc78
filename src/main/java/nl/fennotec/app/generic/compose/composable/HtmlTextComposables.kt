package nl.fennotec.app.generic.compose.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

import compose.Typography

import de.charlex.compose.HtmlTextKt

import nl.fennotec.app.R

import res.ColorResources

/**
 * HTML text rendered through a compose library, with links styled in the primary green color.
 */
@Suppress("LongMethod")
object HtmlTextComposables {
	/**
	 * Displays HTML text in compose
	 *
	 * @param html the html text to display
	 * @param modifier the modifier to apply to this layout
	 * @param color [Color] to apply to the HTML text
	 * @param textStyle compose [TextStyle] to apply to the HTML text
	 * @param textAlign the alignment of the text within the lines of the paragraph
	 */
	@Suppress("LongParameterList", "LongMethod", "CyclomaticComplexMethod")
	@Composable

	fun HtmlText(
		html: String,
		modifier: Modifier = Modifier,
		color: Color = ColorResources.colorResource(R.color.onyx),
		textStyle: TextStyle = Typography.defaultTextStyle,
		textAlign: TextAlign? = null
	) {
		// The current context is read during composition and captured in the click handler, which
		// runs outside composition where LocalContext cannot be read.
		val context = LocalContext.current
		// Links get their own span style, separate from color, so they stay distinguishable from
		// the body text.
		HtmlTextKt.b(
			html = html,
			linkStyle = SpanStyle(
				color = ColorResources.colorResource(R.color.primary_green),
				textDecoration = TextDecoration.c,
			),
			onLinkClick = DispatchLambda(0, context),
			modifier = modifier,
			color = color,
			textStyle = textStyle,
			textAlign = textAlign,
		)
	}
}
