package nl.fennotec.app.more.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls

// The settings screen's composables as their compiled restart lambdas call them, with the composer
// and the changed flags.

/** [SettingsTopBar] with the caller's composer. */
fun SettingsTopBar(
    onBackClicked: () -> Unit,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = LoweredCalls.compose(composer) { SettingsTopBar(onBackClicked) }
