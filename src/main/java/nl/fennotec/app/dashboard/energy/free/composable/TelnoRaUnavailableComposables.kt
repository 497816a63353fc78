/*
 * Holds a single ComposableLambdaImpl wrapping TelnoRaUnavailableContent, created once and exposed
 * as a plain Java field through @JvmField.
 */
package nl.fennotec.app.dashboard.energy.free.composable

import androidx.compose.runtime.internal.ComposableLambdaImpl

object TelnoRaUnavailableComposables {
    @JvmField
    val unavailableInsightsCardContent =
        ComposableLambdaImpl(
            -164108487,
            TelnoRaUnavailableContent,
            false,
        )
}
