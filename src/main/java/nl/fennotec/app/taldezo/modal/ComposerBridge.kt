package nl.fennotec.app.taldezo.modal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.foundation.layout.LayoutElements
import androidx.compose.ui.Modifier

// Bridge for this package's Compose code in its compiled (lowered) form: the short name of the
// Composer member that only this package uses (the shared ones are in stubs/lowered).

@OptIn(InternalComposeApi::class)
internal fun <T> Composer.K(local: CompositionLocal<T>): T = consume(local)

/** Stand-in for the internal LayoutWeightElement: RowScope.weight(weight, fill). */
internal fun LayoutWeightElement(weight: Float, fill: Boolean): Modifier = LayoutElements.layoutWeight(weight, fill)
