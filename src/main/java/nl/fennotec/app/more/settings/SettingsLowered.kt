/*
 * Bridges the compiled restart lambdas' argument lists to the settings composables; each rebuilds
 * the ordinary call from the flags, using the default bits to decide which arguments the call
 * omits or replaces.
 */
package nl.fennotec.app.more.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import nl.fennotec.app.generic.compose.composable.orDefault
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
    // Bit 2 is 1 shl 1, the view model's place after navController; when it is set, or the view
    // model is null, the argument is left out so that SettingsScreen's own default supplies it.
    if (default and 2 != 0 || settingsViewModel == null) {
        SettingsScreen(navController)
    } else {
        // Otherwise the caller's view model is used as given.
        SettingsScreen(navController, settingsViewModel)
    }
}

/**
 * [CardSelectionButton] as its compiled restart lambda calls it: the label, the flags and the
 * composer first, the selection last; default bit 4 (or a null modifier) leaves the modifier at its default.
 */
fun CardSelectionButton(
    text: Int,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    default: Int,
    composer: Composer,
    modifier: Modifier?,
    onClick: () -> Unit,
    isSelected: Boolean,
) = LoweredCalls.compose(composer) { CardSelectionButton(text, isSelected, modifier.orDefault(default, 2), onClick) }
