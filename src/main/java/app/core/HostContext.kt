/*
 * Gives a hosting activity a back navigator that sends back requests to that activity's
 * OnBackPressedDispatcher.
 */
package app.core

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher

/** The activity that hosts a screen, as the product screen's actions navigate from it. */
typealias HostContext = ComponentActivity

/** The host's back navigation: a back press, as the screen's navigation host (or the activity) handles it. */
fun HostContext.backNavigator() = BackNavigator(onBackPressedDispatcher)

/**
 * Keeps the dispatcher it was created with; navigateBack runs the dispatcher's enabled callbacks,
 * or the activity's default back handling when no callback is enabled.
 */
class BackNavigator(private val dispatcher: OnBackPressedDispatcher) {
    fun navigateBack() = dispatcher.onBackPressed()
}
