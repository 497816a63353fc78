/*
 * Holds the arguments of one ClickableLabel call so it can be run again as a (Composer, Int)
 * function. Each run passes the stored values back unchanged.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Restarts ClickableLabel when its scope is recomposed
internal class HorizontalItemSelectorLambda(
    val label: String,
    val onClick: () -> Unit,
    val modifier: Modifier,
    val changed: Int,
    val defaults: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        // The incoming Int is not used. Instead the stored changed flags get their lowest bit set
        // before updateChangedFlags.
        ClickableLabel(label, onClick, modifier, composer, updateChangedFlags(changed or 0x1), defaults)
    }
}
