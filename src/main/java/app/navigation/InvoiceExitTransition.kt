/*
 * Untyped function object used as the pop exit transition: it slides content out toward the right
 * over 300 milliseconds, the reverse of the forward exit.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween

class InvoiceExitTransition : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val navBackStack = p1 as AnimatedContentTransitionScope<*>
        return navBackStack.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(300))
    }
}
