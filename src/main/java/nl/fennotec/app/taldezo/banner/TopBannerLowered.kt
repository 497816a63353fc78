/*
 * Adapts TopBanner to a call that carries a Composer, changed flags and a default mask, handing
 * LoweredCalls.compose the composer and a block that calls the ordinary composable.
 */
package nl.fennotec.app.taldezo.banner

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.ui.Modifier
import banner.TopBannerUIModel

/**
 * TopBanner as the app's compiled (lowered) Compose code calls it: with the composer, changed
 * flags and default mask (bit 4: modifier left at its default).
 */
fun TopBanner(
    model: TopBannerUIModel,
    onDismiss: () -> Unit,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) {
    // The modifier is parameter 2, so its bit is 4; a null modifier also falls back to Modifier.
    TopBanner(model, onDismiss, if (defaults and 4 != 0 || modifier == null) Modifier else modifier)
}
