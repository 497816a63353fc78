/*
 * Calls ClickableUsageRow with the stored type, label text, buy-extra callback and modifier each
 * time it is invoked with a composer.
 */
package app.dashboard.compose

import nl.fennotec.app.presentation.dashboard.mobile.model.MobileUsageCardType

class UsageTypeTextLambda(
    val type: MobileUsageCardType,
    val text: String,
    val onBuyExtraClicked: (MobileUsageCardType) -> Unit,
    val modifier: androidx.compose.ui.f_2,
    val changedBits: Int,
    val defaultBits: Int,
) : (Any?, Any?) -> Unit {
    override operator fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as androidx.compose.runtime.i_2
        // changedBits reaches a_2.o with bit 1 forced on, so 2 becomes 3. defaultBits passes
        // through unchanged.
        p2 as Int
        ClickableUsageRow(
            type,
            text,
            onBuyExtraClicked,
            modifier,
            composer,
            androidx.compose.foundation.a_2.o(changedBits or 1),
            defaultBits,
        )
    }
}
