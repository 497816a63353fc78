/*
 * Defers a GreenEnergyForecasterGraph.LegendItem call. It keeps the title, value, modifier,
 * optional badge, highlight flag and variant until a Composer is supplied.
 */
package nl.fennotec.app.dashboard.energy.forecaster

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class TitleValueContent(
    @JvmField val title: String,
    @JvmField val value: String,
    @JvmField val modifier: Modifier?,
    @JvmField val badge: Int?,
    @JvmField val highlighted: Boolean,
    @JvmField val variant: Int,
    @JvmField val changedFlags: Int,
    @JvmField val defaultFlags: Int
) : (Composer, Int) -> Unit {

    /**
     * The stored changedFlags get bit 0 set by or 1 before updateChangedFlags. The changed
     * argument is not used.
     */
    override fun invoke(composer: Composer, changed: Int) {
        GreenEnergyForecasterGraph.LegendItem(
            title,
            value,
            modifier,
            badge,
            highlighted,
            variant,
            composer,
            updateChangedFlags(changedFlags or 1),
            defaultFlags
        )
    }
}
