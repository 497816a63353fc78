/*
 * Provides the shared composable lambda for the chat bot destination, which rebuilds the ChatBot
 * route from the back stack entry and shows ChatBotScreen.
 */
package nl.fennotec.app.support.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import nl.fennotec.app.support.chatbot.ChatBotScreen

object ChatBotComposables {

    val ChatBotComposable: ComposableLambda = ComposableLambdaImpl(1285033905, ChatBotContent, false)

    object ChatBotContent : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
        override fun invoke(
            scope: AnimatedContentScope,
            entry: NavBackStackEntry,
            composer: Composer,
            flags: Int
        ) {
            // toRoute decodes the entry's arguments into a ChatBot; LandingNavigation builds that
            // route setting only its topic.
            val route = entry.toRoute<ChatBot>()
            ChatBotScreen(route.backEnabled, route.topic, null, composer, 0, 4)
        }
    }
}
