/*
 * Function object keyed by kind: kind 0 slides content in toward the right over 300 milliseconds,
 * and any other kind casts its argument to InvoiceView, calls close and returns Unit.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import nl.fennotec.app.presentation.more.invoice.InvoiceView

class InvoiceNavLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // NavHost uses kind 0 as its pop enter transition, so back navigation moves opposite to
        // forward entry.
        when (kind) {
            0 -> {
                val navBackStack = p1 as AnimatedContentTransitionScope<*>
                return navBackStack.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(300))
            }
            else -> {
                val viewModel = p1 as InvoiceView
                viewModel.close()
                return Unit
            }
        }
    }
}
