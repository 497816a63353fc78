/*
 * One composable lambda that holds a NavHost with two routes. The landing list fetches when it is
 * shown. The details route reads the tapped message from the previous back stack entry.
 */
package content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import cw.TimelineNavigator
import nl.fennotec.app.presentation.timeline.TimelineViewModel
import nl.fennotec.app.timeline.view.TimelineScreen
import nl.fennotec.app.timeline.view.details.TimelineDetailsScreen
import org.koin.androidx.compose.koinViewModel

/** The Timeline tab's Compose content, shared by the fragments that show the tab. */
object TimelineContentLambdas {
    /** The timeline's own navigation: the message list, loaded when it is shown, and a message's details. */
    val timelineContent: @Composable () -> Unit = {
        val navController = rememberNavController()
        NavHost(navController = navController, startDestination = LANDING_ROUTE) {
            composable(LANDING_ROUTE) {
                // Inside a NavHost the view model is scoped to the landing back stack entry, so it
                // survives a trip to details and back.
                val viewModel: TimelineViewModel = koinViewModel()
                // Runs whenever the landing screen enters composition, including after a return
                // from details, so the timeline is fetched again as a non-manual refresh.
                LaunchedEffect(viewModel) { viewModel.fetchTimeline(isManualRefresh = false) }
                TimelineScreen(navController, viewModel = viewModel)
            }
            composable(TimelineNavigator.DETAILS_ROUTE) {
                // The list's entry holds the tapped message's details (TimelineNavigator).
                val details = remember { TimelineNavigator.details(navController.previousBackStackEntry?.savedStateHandle) }
                // A null result shows nothing on the details route.
                details?.let { TimelineDetailsScreen(navController, it) }
            }
        }
    }

    private const val LANDING_ROUTE = "timeline/landing"
}
