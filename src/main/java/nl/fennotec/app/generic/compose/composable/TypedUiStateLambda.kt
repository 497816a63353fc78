/*
 * Captures a TypedStateContent call, with the comparison state, modifier, Long colour, enabled
 * flag, click callback and three-argument action, and makes it again on each invocation with a
 * Composer.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import state.ComparisonState

class TypedUiStateLambda(
    val typedUIState: ComparisonState<Any?, Unit>,
    val modifier: Modifier,
    val color: Long,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val onAction: Function3<*, *, *, *>,
    val changed: Int,
    val defaults: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // The lowest bit of changed is set before a_2.o, and defaults passes unchanged.
        TypedStateContent(
            typedUIState,
            modifier,
            color,
            enabled,
            onClick,
            onAction,
            p1,
            a_2.o(changed or 1),
            defaults,
        )
    }
}
