package nl.fennotec.app.generic.compose.pullrefresh

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

/**
 * Offsets the indicator vertically by the state's current pull offset
 */
class IndicatorOffsetBlock(private val state: PullRefreshState) : (Density) -> IntOffset {
    /**
     * Fraction of the offset is truncated toward zero by toInt.
     */
    override fun invoke(density: Density): IntOffset {
        return IntOffset(x = 0, y = state.offset.toInt())
    }
}
