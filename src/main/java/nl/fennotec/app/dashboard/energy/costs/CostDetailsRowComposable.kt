/*
 * Stores a barRow call together with its row receiver, icons, texts, paddings, highlight state and
 * change flags, so the call can be replayed alone during recomposition.
 */
package nl.fennotec.app.dashboard.energy.costs

import androidx.compose.foundation.layout.l_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class CostDetailsRowComposable(
    val rowScope: l_2,
    val leadingIcon: Int?,
    val trailingIcon: Int?,
    val amountText: String,
    val bodyText: String,
    val modifier: Modifier?,
    val paddingStart: Long,
    val paddingEnd: Long,
    val isHighlighted: Boolean,
    val changed: Int,
    val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        p0: Composer,
        p1: Int,
    ) {
        // The stored receiver is replayed as well, so the row is rebuilt on the same scope object
        // it was first composed with, and the lowest bit of changed forces it to run.
        rowScope.barRow(
            leadingIcon,
            trailingIcon,
            amountText,
            bodyText,
            modifier,
            paddingStart,
            paddingEnd,
            isHighlighted,
            p0,
            updateChangedFlags(changed or 1),
            defaultFlags,
        )
    }
}
