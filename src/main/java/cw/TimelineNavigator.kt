/*
 * Turns each TimelineEffect into one action on the context and NavController it was built with.
 * Details travel as a JSON string: navigate writes them into the current entry's saved state under
 * DETAILS_ROUTE, and details decodes the same key.
 */
package cw

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavController
import app.timeline.model.TimelineDetailUIModel
import kotlinx.serialization.json.Json
import nl.fennotec.app.presentation.timeline.TimelineEffect

/**
 * Carries out the timeline screen's effects: a URL opens in the browser, details open on the
 * timeline's details destination when its navigation graph has one, back closes them.
 */
class TimelineNavigator(
    private val context: Context,
    private val navController: NavController,
) {
    fun navigate(effect: TimelineEffect) {
        when (effect) {
            is TimelineEffect.OpenUrl ->
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(effect.url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                )
            is TimelineEffect.OpenDetails ->
                if (navController.graph.findNode(DETAILS_ROUTE) != null) {
                    // This runs before navigate because the current entry then becomes the details
                    // entry, and the model would be stored there instead. With no current entry
                    // nothing is stored, and details returns null.
                    navController.currentBackStackEntry?.savedStateHandle?.set(
                        DETAILS_ROUTE,
                        Json.encodeToString(TimelineDetailUIModel.serializer(), effect.details),
                    )
                    navController.navigate(DETAILS_ROUTE)
                }
            TimelineEffect.Back -> navController.popBackStack()
            TimelineEffect.Empty -> Unit
        }
    }

    companion object {
        /**
         * The timeline graph's details destination; the details model goes along in the saved
         * state of the entry it opens from, in its serialized form (the saved state takes no
         * other classes).
         */
        const val DETAILS_ROUTE = "timeline/details"

        /** The details model that [navigate] left for the details destination in [savedState]. */
        fun details(savedState: SavedStateHandle?): TimelineDetailUIModel? =
            savedState?.get<String>(DETAILS_ROUTE)?.let { Json.decodeFromString(TimelineDetailUIModel.serializer(), it) }
    }
}
