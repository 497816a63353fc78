/*
 * Turns a dashboard model into an AllInOneDashboardCrossfade call. The navigator and callbacks are
 * fixed at construction, while the model arrives with each invocation. invoke first fills in the
 * model's change bits if the caller left them empty, then either takes the skip path or draws the
 * crossfade with no modifier.
 */
package nl.fennotec.app.dashboard.allinone

import androidx.compose.runtime.Composer
import lowered.*
import nl.fennotec.app.domain.news.model.NewsItem
import nl.fennotec.app.presentation.dashboard.allinone.model.AllInOneDashboardUIModel
import nl.fennotec.app.presentation.dashboard.allinone.model.AllInOneDashboardUIModel.ActiveDashboardUIModel.InternetDetailsCard
import nl.fennotec.app.presentation.dashboard.allinone.model.AllInOnePromotionCard
import app.dashboard.offers.DashboardNavigator
import app.dashboard.offers.DashboardOffer

class AllInOneDashboardModelLambda(
    val navigator: DashboardNavigator,
    val onRefresh: () -> Unit,
    val onInternetCardClicked: (InternetDetailsCard) -> Unit,
    val onPromotionCardClicked: (AllInOnePromotionCard) -> Unit,
    val onTvCardClicked: () -> Unit,
    val onVoipCardClicked: () -> Unit,
    val onClosedDashboardOfferClicked: () -> Unit,
    val onNewsItemClicked: (NewsItem) -> Unit,
    val onSupportCardClicked: () -> Unit,
    val onClosedDashboardSupportClicked: () -> Unit,
    val onInvoicesCardClicked: () -> Unit,
    val onContractCardClicked: () -> Unit,
    val onDismissOfferClicked: (DashboardOffer) -> Unit,
    val onOpenOfferClicked: (DashboardOffer) -> Unit,
    val onClickInstallationSupport: () -> Unit,
) : (AllInOneDashboardUIModel, Composer, Int) -> Unit {

    override fun invoke(
        model: AllInOneDashboardUIModel,
        composer: Composer,
        changed: Int,
    ) {
        var changed = changed
        // Bits 0xe hold the model's change state. When the caller left them at 0, 4 is added if
        // composer.I(model) is true, and 2 otherwise.
        if ((changed and 0xe) == 0) {
            changed = changed or if (composer.I(model)) 4 else 2
        }
        // Skip when nothing changed and the composer allows skipping.
        if ((changed and 0x5b) == 18 && composer.t()) {
            // This path needs an exact match under mask 0x5b. changed 18 passes (18 and 91 = 18),
            // while 20, from the 4 branch, gives 16 and so draws.
            composer.w()
        } else {
            // Only the model bits survive into the call: with changed 20, 20 and 14 gives 4. The
            // second change int is 0, and the last argument is the constant 65536.
            AllInOneDashboardCrossfade(
                model,
                navigator,
                onRefresh,
                onInternetCardClicked,
                onPromotionCardClicked,
                onTvCardClicked,
                onVoipCardClicked,
                onClosedDashboardOfferClicked,
                onNewsItemClicked,
                onSupportCardClicked,
                onClosedDashboardSupportClicked,
                onInvoicesCardClicked,
                onContractCardClicked,
                onDismissOfferClicked,
                onOpenOfferClicked,
                onClickInstallationSupport,
                null,
                composer,
                changed and 14,
                0,
                65536
            )
        }
    }
}
