/*
 * Wraps the customer's phone package cards for the phone details screen.
 */
package uimodel

import app.model.packagecard.PackageCardUIModel
import collections.BankItemList

/**
 * The phone details screen: the phone packages the customer has, as cards ([voipPackagesFlow], which
 * the screen reads as [voipDetails]).
 */
data class VoipDetailsUiModel(
    val voipPackagesFlow: BankItemList<PackageCardUIModel>,
) {
    /**
     * A getter over the same list, never a separate copy.
     */
    val voipDetails: BankItemList<PackageCardUIModel> get() = voipPackagesFlow
}
