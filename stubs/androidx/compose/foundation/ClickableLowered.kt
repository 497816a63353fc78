// Stand-in bridge for ClickableKt (a facade class Kotlin does not see) as the app's compiled
// (lowered) Compose code calls it; a typealias of that name points here.
package androidx.compose.foundation

import androidx.compose.ui.Modifier

typealias ClickableKt = ClickableLowered

object ClickableLowered {
    /** Modifier.clickable(enabled, onClickLabel, onClick); bit 1 / 2 of [defaults]: enabled / onClickLabel at their defaults. */
    @JvmStatic
    fun c(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Unit, defaults: Int): Modifier =
        modifier.clickable(
            enabled = if (defaults and 1 != 0) true else enabled,
            onClickLabel = if (defaults and 2 != 0) null else onClickLabel,
            onClick = onClick,
        )
}
