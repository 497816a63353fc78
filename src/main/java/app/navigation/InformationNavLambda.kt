/*
 * Function object whose behaviour is chosen by kind. Kind 0 treats the argument as an
 * animated-content scope and slides content in toward the left over 300 milliseconds. Any other
 * kind casts the argument to InformationView, asks it to show AllInOne product information and
 * returns Unit.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.presentation.more.information.InformationView

class InformationNavLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // NavHost creates this with kind 0 as its forward enter transition.
            0 -> {
                val navBackStack = p1 as AnimatedContentTransitionScope<*>
                return navBackStack.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(300))
            }
            else -> {
                val viewModel = p1 as InformationView
                viewModel.showProductInformation(ProductType.AllInOne)
                return Unit
            }
        }
    }
}
