package nl.fennotec.app.dashboard.mobile.simcard

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls

/** [SimCardToolbar] as the compiled (lowered) code calls it: with the composer and changed flags. */
internal fun SimCardToolbar(onCloseClick: () -> Unit, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
    LoweredCalls.compose(composer) { SimCardToolbar(onCloseClick) }
