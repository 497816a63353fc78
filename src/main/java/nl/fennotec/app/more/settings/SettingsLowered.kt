package nl.fennotec.app.more.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.navigation.NavController
import nl.fennotec.app.presentation.more.settings.SettingsViewModel

// The settings screen's composables as their compiled restart lambdas call them, with the composer
// and the changed flags.

/** [SettingsTopBar] with the caller's composer. */
fun SettingsTopBar(
    onBackClicked: () -> Unit,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = LoweredCalls.compose(composer) { SettingsTopBar(onBackClicked) }

/**
 * [SettingsScreen] as its compiled restart lambda calls it; default bit 2 (or a null view model)
 * leaves the view model at its default, the one Koin gives the screen.
 */
fun SettingsScreen(
    navController: NavController,
    settingsViewModel: SettingsViewModel?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
) = LoweredCalls.compose(composer) {
    if (default and 2 != 0 || settingsViewModel == null) {
        SettingsScreen(navController)
    } else {
        SettingsScreen(navController, settingsViewModel)
    }
}
