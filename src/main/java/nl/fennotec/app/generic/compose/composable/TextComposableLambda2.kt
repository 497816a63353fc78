/*
 * Holds every argument of a GreenText call so that the same call can be run again later as a
 * composable function taking a Composer. The Int passed to invoke is ignored, and the stored flags
 * are used instead.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

// lambda class
class TextComposableLambda2(
    val text: String,
    val modifier: Modifier,
    val color: Color,
    val textAlign: TextAlign,
    val enabled: Boolean,
    val minLines: Int,
    val maxLines: Int,
    val changed: Int,
    val defaultsFlag: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, canary: Int) {
        // changed has its lowest bit set and then goes through updateChangedFlags, while
        // defaultsFlag is passed on unchanged.
        GreenText(
            text,
            modifier,
            color,
            textAlign,
            enabled,
            minLines,
            maxLines,
            composer,
            updateChangedFlags(changed or 1),
            defaultsFlag
        )
    }
}
