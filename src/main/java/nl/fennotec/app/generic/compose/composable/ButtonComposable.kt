/*
 * Holds the arguments of one secondaryTextButton call. When invoked with a Composer, it calls
 * secondaryTextButton again with those same values and that composer.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Restart lambda that recomposes [secondaryTextButton] with the captured arguments.
 */
class ButtonComposable(
    val changedFlags: Int,
    val defaultFlags: Int,
    val modifier: Modifier,
    val text: String,
    val onClick: () -> Unit,
    val enabled: Boolean,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedArg: Int) {
        // changedFlags gets its lowest bit set before going through a_2.o, so 4 becomes 5.
        // defaultFlags is passed on unchanged.
        secondaryTextButton(
            modifier = modifier,
            text = text,
            onClick = onClick,
            enabled = enabled,
            composer = composer,
            changed = androidx.compose.foundation.a_2.o(changedFlags or 1),
            defaultsChanged = defaultFlags,
        )
    }
}
