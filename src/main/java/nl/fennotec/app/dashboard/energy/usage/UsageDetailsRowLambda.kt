/*
 * Keeps the ColumnScope receiver, the two Int values, the amount and body texts, the colors and
 * the modifier of a UsageDetailsRow call, so the runtime can compose that row again in the same
 * column.
 */
package nl.fennotec.app.dashboard.energy.usage

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Restart lambda that runs [UsageDetailsRow] again with the captured receiver and arguments.
 */
public class UsageDetailsRowLambda(
  public val receiver: ColumnScope,
  public val title: Int,
  public val detail: Int,
  public val amountText: String,
  public val bodyText: String,
  public val modifier: Modifier,
  public val amountColor: Color,
  public val detailColor: Color,
  public val changed: Int,
  public val defaultFlags: Int,
) : (Composer, Int) -> Unit {
  public override fun invoke(composer: Composer, force: Int) {
    // UsageDetailsRow is an extension on ColumnScope, so it is called on the captured receiver;
    // changed gets 1 or-ed in to force recomposition.
    this.receiver.UsageDetailsRow(
      title = this.title,
      detail = this.detail,
      amountText = this.amountText,
      bodyText = this.bodyText,
      modifier = this.modifier,
      amountColor = this.amountColor,
      detailColor = this.detailColor,
      composer,
      updateChangedFlags(this.changed.or(1)),
      this.defaultFlags,
    )
  }
}
