package nl.fennotec.app.dashboard.mobile

import androidx.compose.runtime.Composer

// Bridge for this package's Compose code in its compiled (lowered) form: the minifier's short
// names of Composer members hand on to the real runtime API.

internal fun Composer.I(value: Any?): Boolean = changed(value)
internal fun Composer.t(): Boolean = skipping
internal fun Composer.w() = skipToGroupEnd()
