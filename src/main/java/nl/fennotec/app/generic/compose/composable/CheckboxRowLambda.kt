/*
 * Holds every argument of one CheckboxRow call and repeats that call with the given Composer when
 * invoked. The stored changed flags get their lowest bit set and pass through a_2.o. The stored
 * defaults pass through unchanged.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Re-invokes [CheckboxRow] with the captured arguments when its scope recomposes.
 */
internal class CheckboxRowLambda(
  private val changed: Int,
  private val defaults: Int,
  private val modifier: Modifier,
  private val text: String,
  private val onCheckedAction: (Boolean) -> Unit,
  private val checked: Boolean,
  private val enabled: Boolean,
  private val mustBeFilled: Boolean,
) : (Composer, Int) -> Unit {

  /**
   * The Int argument p1 is not read. All flag values come from the captured fields, so with
   * changed = 4 the first argument is built from 4 or 1 = 5.
   */
  override fun invoke(composer: Composer, p1: Int) {
    text.let { textArg ->
      onCheckedAction.let { onCheckedActionArg ->
        CheckboxRow(
          androidx.compose.foundation.a_2.o(changed or 1),
          defaults,
          composer,
          modifier,
          textArg,
          onCheckedActionArg,
          checked,
          enabled,
          mustBeFilled,
        )
      }
    }
  }
}
