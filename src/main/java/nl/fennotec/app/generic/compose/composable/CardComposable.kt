/*
 * Holds every argument of one ClickableCard call, including colors stored as Long values and the
 * card's content lambda, so invoke can repeat that call with a new Composer.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

// Re-invokes the clickable card with its captured arguments on recomposition.
class CardComposable(
    val modifier: Modifier,
    val enabled: Boolean,
    val selected: Boolean,
    val onClick: () -> Unit,
    val shape: Shape,
    val containerColor: Long,
    val contentColor: Long,
    val disabledContainerColor: Long,
    val disabledContentColor: Long,
    val borderColor: Long,
    val elevation: Float,
    val borderWidth: Float,
    val pressedElevation: Float,
    val cardContent: Function3<ColumnScope, Composer, Int, Unit>,
    val changed: Int,
    val changed1: Int,
    val changed2: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Passes the fourteen stored arguments in declared order, then the Composer and three
        // masks; only the first mask changes, through OR with 1, so a stored 0 is sent as 1 while
        // changed1 and changed2 pass as stored.
        ClickableCard(
            modifier,
            enabled,
            selected,
            onClick,
            shape,
            containerColor,
            contentColor,
            disabledContainerColor,
            disabledContentColor,
            borderColor,
            elevation,
            borderWidth,
            pressedElevation,
            cardContent,
            p1,
            changed or 1,
            changed1,
            changed2
        )
    }
}
