/*
 * Hosts the support section in a fragment whose view comes from createComposeView. When the chat
 * bot toggle is on, it runs a navigation host that starts at SupportLandingRoute and takes its
 * graph from SupportNavGraph; otherwise it shows ChatBotScreen by itself. The nested content
 * classes each hold a NavHostController and draw one screen, ignoring the animation scope and
 * flags they receive. Of these, only FaqContent reads arguments from the back stack entry.
 */
package nl.fennotec.app.support.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import nl.fennotec.app.domain.generic.FeatureToggles
import nl.fennotec.app.support.chatbot.ChatBotScreen
import nl.fennotec.app.support.contact.SupportContactScreen
import nl.fennotec.app.support.faq.SupportFAQScreen
import nl.fennotec.app.support.landing.SupportLandingScreen
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import compose.createComposeView
import navhost.AppNavHost

class SupportNavigationFragment : Fragment(), KoinComponent {

    /**
     * Resolved from Koin lazily, on its first read inside the composition.
     */
    private val genericFeature: FeatureToggles by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView {
        // The toggle is checked when this content composes, not when the fragment is created.
        if (genericFeature.isChatBotEnabled()) {
            SupportNavigation()
        } else {
            ChatBotScreen(false)
        }
    }

    @Composable
    fun SupportNavigation() {
        val navController = rememberNavController()
        // rememberNavController keeps one controller across recompositions, and that same instance
        // goes to both the host and SupportNavGraph.
        AppNavHost(navController, SupportLandingRoute, builder = SupportNavGraph(navController))
    }

    class LandingContent(val navController: NavHostController) :
        Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
        override fun invoke(
            scope: AnimatedContentScope,
            entry: NavBackStackEntry,
            composer: Composer,
            flags: Int
        ) {
            SupportLandingScreen(navController, null, composer, 8, 2)
        }
    }

    class FaqContent(val navController: NavHostController) :
        Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
        override fun invoke(
            scope: AnimatedContentScope,
            entry: NavBackStackEntry,
            composer: Composer,
            flags: Int
        ) {
            // product, categoryId and subCategoryId come from the SupportFaqRoute stored in the
            // entry, so the FAQ screen opens where the route points.
            val route = entry.toRoute<SupportFaqRoute>()
            SupportFAQScreen(navController, route.product, route.categoryId, route.subCategoryId, null, null, composer, 8, 48)
        }
    }

    class ContactContent(val navController: NavHostController) :
        Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
        override fun invoke(
            scope: AnimatedContentScope,
            entry: NavBackStackEntry,
            composer: Composer,
            flags: Int
        ) {
            SupportContactScreen(navController, null, composer, 8, 2)
        }
    }
}
