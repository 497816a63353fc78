/*
 * Captures the arguments of one FormattedText call and replays it with the given Composer when
 * invoked. The colour is held as a Long, alongside the font size, italic flag and line limits.
 * changed gets its lowest bit set and passes through a_2.o, extraChanged goes through untouched,
 * and p1 is unused.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Re-invokes [FormattedText] with the captured arguments when its scope recomposes.
 */
internal class StyledTextLambda(
  private val text: String,
  private val modifier: Modifier,
  private val color: Long,
  private val fontSize: Int,
  private val isItalic: Boolean,
  private val maxLines: Int,
  private val minLines: Int,
  private val changed: Int,
  private val extraChanged: Int,
) : (Composer, Int) -> Unit {

  override fun invoke(composer: Composer, p1: Int) {
    text.let { textArg ->
      FormattedText(
        textArg,
        modifier,
        color,
        fontSize,
        isItalic,
        maxLines,
        minLines,
        composer,
        androidx.compose.foundation.a_2.o(changed or 1),
        extraChanged,
      )
    }
  }
}
