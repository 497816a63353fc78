/*
 * Untyped function object used as the forward exit transition: it treats its argument as an
 * animated-content scope and slides content out toward the left over 300 milliseconds.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween

class InformationExitTransition : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Throws ClassCastException if the argument is not an AnimatedContentTransitionScope.
        val navBackStack = p1 as AnimatedContentTransitionScope<*>
        return navBackStack.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(300))
    }
}
