/*
 * Immutable screen state that pairs a list of data bundle items with two UiText labels and two
 * flags for visibility and enabling.
 */
package nl.fennotec.app.presentation.dashboard.mobile.extradata

import collections.BankItemList
import ui.text.UiText

data class ExtraDataUIModel(
    val bundles: BankItemList<DataBundleUIModel>,
    val title: UiText,
    val daysLeft: UiText,
    val showBankList: Boolean,
    val buyButtonEnabled: Boolean,
)
