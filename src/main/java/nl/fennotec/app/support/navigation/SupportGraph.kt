/*
 * Declares the support tab's serializable route types and builds its navigation graph.
 * SupportNavGraph returns a builder block that registers four destinations keyed by type. The
 * landing, FAQ and contact destinations take their content from SupportNavigationFragment
 * factories bound to navController, while the chatbot decodes its route from the back stack entry.
 * A default Faq() is the product choice, and each filled field goes one level deeper.
 */
package nl.fennotec.app.support.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import kotlinx.serialization.Serializable
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.support.chatbot.ChatBotScreen

// The support tab's typed routes (serial names SupportGraph.*) and its graph. The landing and
// contact routes are the objects LandingRoute and ContactRoute.

/** The support tab's start: the landing screen. */
val SupportLandingRoute: LandingRoute get() = LandingRoute.INSTANCE

/** An FAQ level: the product choice, a product's categories, a category's subcategories or questions. */
@Serializable
data class Faq(
    val product: ProductType? = null,
    val categoryId: String? = null,
    val subCategoryId: String? = null,
)

/**
 * This is an alias, not a new type, so navigating to either name reaches the same destination.
 */
typealias SupportFaqRoute = Faq

/** The chatbot, with or without a back button, on an optional topic. */
@Serializable
data class ChatBot(
    val backEnabled: Boolean = true,
    val topic: String? = null,
)

/**
 * The factories' results are taken as destination content without any runtime check of their
 * shape.
 */
@Suppress("UNCHECKED_CAST")
private fun content(block: Any) = block as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit

/** The destinations of the support tab, each composing its screen with [navController]. */
fun SupportNavGraph(navController: NavHostController): NavGraphBuilder.() -> Unit = {
    composable<LandingRoute>(content = content(SupportNavigationFragment.LandingContent(navController)))
    composable<Faq>(content = content(SupportNavigationFragment.FaqContent(navController)))
    composable<ContactRoute>(content = content(SupportNavigationFragment.ContactContent(navController)))
    composable<ChatBot> { entry ->
        val route = entry.toRoute<ChatBot>()
        // A ChatBot() route with no arguments opens with the back button enabled and no topic.
        ChatBotScreen(route.backEnabled, route.topic)
    }
}
