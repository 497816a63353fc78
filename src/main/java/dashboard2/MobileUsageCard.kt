/*
 * Groups a card's main bundle bar with its further bundle bars; the text for buying extra may be
 * absent.
 */
package dashboard2

import kotlinx.collections.immutable.ImmutableList as BankItemList
import nl.fennotec.app.presentation.dashboard.mobile.model.MobileUsageCardType
import ui.text.UiText

data class MobileUsageCard(
    val type: MobileUsageCardType,
    val mainBundleBar: MobileUsageBar,
    val bundleBars: BankItemList<MobileUsageBar>,
    val purchaseExtraButton: UiText?
)
