/*
 * Forwards a DynamicPlanYAxis call that arrives with a composer, changed flags and a default mask
 * to the composable DynamicPlanYAxis, inside LoweredCalls.compose; the changed flags are never
 * read.
 */
package nl.fennotec.app.generic.compose.composable.graph

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.ui.Modifier
import app.chart2.YAxisLayout

// The graphs' composables as their compiled (lowered) restart lambdas call them: with the composer,
// changed flags and a default mask (bit 1 shl n: parameter n left at its default).

/** [DynamicPlanYAxis], its content in compiled form (receiver, composer, changed); the modifier is parameter 2. */
@Suppress("UNCHECKED_CAST")
fun DynamicPlanYAxis(
    yAxisState: YAxisLayout,
    content: Function3<Any?, Composer, Int, Unit>,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) {
    // A set bit 4 (the modifier, parameter 2) or a null modifier gives the empty Modifier; e.g.
    // defaults = 4 ignores whatever modifier was passed.
    DynamicPlanYAxis(yAxisState, content as @Composable BoxScope.() -> Unit, if (defaults and 4 != 0 || modifier == null) Modifier else modifier)
}
