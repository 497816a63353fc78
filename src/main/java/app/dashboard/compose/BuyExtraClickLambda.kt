/*
 * Binds a card type to the buy-extra callback so that a no-argument click handler can forward it.
 */
package app.dashboard.compose

import nl.fennotec.app.presentation.dashboard.mobile.model.MobileUsageCardType

class BuyExtraClickLambda(
    val onBuyExtraClicked: (MobileUsageCardType) -> Unit,
    val type: MobileUsageCardType,
) : () -> Unit {
    override operator fun invoke() {
        onBuyExtraClicked(type)
    }
}
