/*
 * Builds one of two dashboard sections from stored arguments when the runtime calls it with a
 * composer; the type field picks which one. Before each call, bit 0 of changed is set and the
 * result is passed through updateChangedFlags, while changed1 is passed on unchanged. The second
 * argument, p1, is never read.
 */
package app.dashboard2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.dashboard.compose.UsageSection
import app.dashboard5.EnergyDashboardMonthlyAmountUIModel
import dashboard2.MobileUsageCard

// Restarts the monthly amount section (type 0) or the usage section (any other type).
class CardActionLambda(val data: Any?, val handler: Function<*>, val modifier: Modifier, val changed: Int, val changed1: Int, val type: Int): Function2<Composer?, Int?, Unit> {
    override fun invoke(p0: Composer?, p1: Int?) {
        when (type) {
            // The casts are checked only here, when the lambda runs. For type 0, data may be null.
            // For any other type, a null or mismatched data throws at this point, and a null
            // composer throws through p0!! in either branch.
            0 -> MonthlyAmountSection(
                suggestion = data as EnergyDashboardMonthlyAmountUIModel?,
                onAmountCardClick = handler as (() -> Unit),
                    modifier = modifier,
                composer = p0!!, changed = updateChangedFlags(changed or 0x1), changed1 = changed1)
            else -> UsageSection(
                uiModel = data as MobileUsageCard,
                onBuyExtraClicked = handler as ((MobileUsageCard?) -> Unit),
                modifier = modifier,
                composer = p0!!, changed = updateChangedFlags(changed or 0x1), changed1 = changed1)
        }
    }
}
