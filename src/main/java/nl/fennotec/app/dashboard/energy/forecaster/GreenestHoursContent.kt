/*
 * Defers a GreenestHours call with its text and modifier until a Composer is supplied.
 */
package nl.fennotec.app.dashboard.energy.forecaster

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class GreenestHoursContent(
    @JvmField val greenestHours: String,
    @JvmField val modifier: Modifier?,
    @JvmField val changedFlags: Int,
    @JvmField val defaultFlags: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is set on the stored flags (for example, 2 becomes 3). The changed argument is
        // unused.
        val flags = updateChangedFlags(changedFlags or 1)
        GreenestHours(greenestHours, modifier, composer, flags, defaultFlags)
    }
}
