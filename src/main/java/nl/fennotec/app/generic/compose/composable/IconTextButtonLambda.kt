/*
 * Holds every argument of one SwitchableTextRow call, so it can be run again later as a (Composer,
 * Int) function. Each run replays the same captured text, icons, enabled flag and click handler.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

// Restarts SwitchableTextRow when its scope is recomposed
internal class IconTextButtonLambda(
    val text: String,
    val modifier: Modifier,
    val selected: Boolean?,
    val leadingIcon: Painter?,
    val trailingIcon: Painter,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val changed: Int,
    val defaults: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        // The arguments are positional, so their order must match SwitchableTextRow's parameter
        // list. The unused Int is replaced by the stored flags with the lowest bit set.
        SwitchableTextRow(
            text,
            modifier,
            selected,
            leadingIcon,
            trailingIcon,
            enabled,
            onClick,
            composer,
            updateChangedFlags(changed or 0x1),
            defaults
        )
    }
}
