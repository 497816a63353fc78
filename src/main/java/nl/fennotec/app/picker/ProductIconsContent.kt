/*
 * Holds the icons, modifier and flags of one ProductIconRow call and repeats that call when
 * invoked with a Composer. The lowest changed bit is set through updateChangedFlags, and the
 * default bits are passed on as stored.
 */
package nl.fennotec.app.picker

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class ProductIconsContent(
    private val icons: List<Any?>,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaultBits: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        it: Int,
    ) {
        ProductIconRow(
            icons = icons,
            modifier = modifier,
            composer = composer,
            changed = updateChangedFlags(flags = changed or 1),
            default = defaultBits,
        )
    }
}
