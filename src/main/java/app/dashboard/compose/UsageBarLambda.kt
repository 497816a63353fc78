/*
 * Calls UsageProgressBar with the stored card type, bar value, bar model and modifier whenever it
 * is invoked with a composer.
 */
package app.dashboard.compose

import dashboard2.MobileUsageBar
import nl.fennotec.app.presentation.dashboard.mobile.model.MobileUsageCardType

class UsageBarLambda(
    val type: MobileUsageCardType,
    val barValue: Float,
    val barUIModel: MobileUsageBar,
    val modifier: androidx.compose.ui.f_2,
    val changedBits: Int,
    val defaultBits: Int,
) : (Any?, Any?) -> Unit {
    override operator fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as androidx.compose.runtime.i_2
        // A second argument that is not an Int throws ClassCastException; otherwise it is unused.
        // changedBits is passed on with bit 1 set.
        p2 as Int
        UsageProgressBar(
            type,
            barValue,
            barUIModel,
            modifier,
            composer,
            androidx.compose.foundation.a_2.o(changedBits or 1),
            defaultBits,
        )
    }
}
