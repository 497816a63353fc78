/*
 * Stores the text, colour, style, line limit and wrap setting of a StyledText call together with
 * four Int flag fields. Whenever it is invoked, it calls StyledText with all of them plus the
 * supplied Composer.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/**
 * Restart lambda that recomposes [StyledText] with the captured arguments.
 */
class StyledTextComposable(
    val text: String,
    val modifier: Modifier,
    val color: Long,
    val textStyle: TextStyle,
    val maxLines: Int,
    val softWrap: Boolean,
    val maxLinesDefaultsChanged: Int,
    val softWrapDefaultsChanged: Int,
    val changedFlags: Int,
    val defaultsChanged: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedArg: Int) {
        // maxLinesDefaultsChanged and softWrapDefaultsChanged are forwarded separately from
        // defaultsChanged, and only changedFlags is altered. OR with 1 sets its lowest bit, so 8
        // becomes 9 before a_2.o receives it.
        StyledText(
            text = text,
            modifier = modifier,
            color = color,
            textStyle = textStyle,
            maxLines = maxLines,
            softWrap = softWrap,
            maxLinesDefaultsChanged = maxLinesDefaultsChanged,
            softWrapDefaultsChanged = softWrapDefaultsChanged,
            composer = composer,
            changed = androidx.compose.foundation.a_2.o(changedFlags or 1),
            defaultsChanged = defaultsChanged,
        )
    }
}
