/*
 * Holds the data for a TV subscription details screen: the subscription details, number, pin and
 * package cards, plus optional recording and receivers card states.
 */
package tvdetails

import lists.BankItemList
import nl.fennotec.app.domain.product.allinone.model.tv.TvSubscriptionDetails
import app.model.packagecard.PackageCardUIModel

data class TvDetailsUIModel(
    val model: TvSubscriptionDetails,
    val subscriptionNumber: String,
    val pin: String,
    val packages: BankItemList<PackageCardUIModel>,
    val recordingCardState: RecordingCardState?,
    val receiversCardState: ReceiversCardState?,
) {
    data class RecordingCardState(
        val price: String,
        val enabled: Boolean,
        val loading: Boolean,
        val isPendingRemoval: Boolean,
    )

    /**
     * Holds amount together with min and max as given. Append and remove each have their own
     * loading flag.
     */
    data class ReceiversCardState(
        val min: Int,
        val max: Int,
        val amount: Int,
        val appendLoading: Boolean,
        val removeLoading: Boolean,
    )
}
