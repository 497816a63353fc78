/*
 * Groups the internet, optional TV and VoIP details of an all-in-one product and sums their costs
 * into a single total in cents.
 */
package app.dashboard

import androidx.compose.animation.core.v0
import app.internet.InternetDetails
import app.tariff.gas.VoipSubscriptionDetails
import nl.fennotec.app.domain.product.allinone.model.tv.TvSubscriptionDetails

data class AllInOneDashboardDetails(
  val internet: InternetDetails,
  val tv: TvSubscriptionDetails?,
  val voip: VoipSubscriptionDetails,
) {
  /**
   * A missing TV subscription counts as 0, and so does any null VoIP cost part or a null result
   * from v0.i.
   */
  fun totalPrice(): Long = listOf(
    internet.costsCents + internet.oneTimeBundlesTotal,
    tv?.totalCostsCents ?: 0L,
    v0.i(
      (voip.basicCostsCents ?: 0L) +
        (voip.bundleCostsCents ?: 0L) +
        (voip.otherCostsCents ?: 0L),
    ) ?: 0L,
  ).sum()
}
