/*
 * Keeps the full argument list of one MonthlyPerformanceItem call for a ProgressView: type,
 * monthly amount, three colours, stroke width and corner radius. It replays that call unchanged
 * except for the changed flags.
 */
package nl.fennotec.app.generic.compose.composable

import amount.MonthlyAmount
import androidx.compose.runtime.i_2
import androidx.compose.ui.f_2

// Calls the progress view composable again with the captured arguments when its scope recomposes.
class ProgressView(
    @JvmField val modifier: f_2,
    @JvmField val progressViewType: ProgressViewType,
    @JvmField val monthlyAmount: MonthlyAmount,
    @JvmField val trackColor: Long,
    @JvmField val progressColor: Long,
    @JvmField val backgroundColor: Long,
    @JvmField val strokeWidth: Float,
    @JvmField val cornerRadius: Float,
    @JvmField val changed: Int,
    @JvmField val defaults: Int
) : (i_2, Int) -> Unit {
    /**
     * force is ignored. changed is ORed with 1 before a_2.o (changed 0 becomes 1, 3 stays 3), and
     * defaults is forwarded as captured.
     */
    override fun invoke(composer: i_2, force: Int) {
        MonthlyPerformanceItem(
            modifier,
            progressViewType,
            monthlyAmount,
            trackColor,
            progressColor,
            backgroundColor,
            strokeWidth,
            cornerRadius,
            composer,
            androidx.compose.foundation.a_2.o(changed or 1),
            defaults
        )
    }
}
