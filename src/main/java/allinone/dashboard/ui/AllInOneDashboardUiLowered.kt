/*
 * Adapts each All-in-1 dashboard composable to a call form that carries the composer, changed
 * flags and a default mask, and runs the ordinary composable inside LoweredCalls.compose with that
 * composer. The changed flags are accepted and ignored; the mask only decides the modifier. The
 * modifier falls back to the plain Modifier when its bit is set or when null is passed. Each bit
 * is 1 shl the modifier's parameter index, so 8, 256 and 4 match indexes 3, 8 and 2. Each adapter
 * carries the composable's name but has more parameters, so the shorter call inside the lambda
 * resolves to the plain composable.
 */
package allinone.dashboard.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.ui.Modifier
import nl.fennotec.app.presentation.dashboard.allinone.model.AllInOneDashboardUIModel
import nl.fennotec.app.presentation.dashboard.allinone.model.AllInOnePromotionCard

// The All-in-1 dashboard's composables as the compiled (lowered) restart lambdas call them: with the
// composer, changed flags and a default mask (the modifier's bit set: modifier at its default).

/** [pendingDashboard]; bit 8 of the mask: modifier at its default. */
internal fun pendingDashboard(
    dashboard: AllInOneDashboardUIModel.NotActivatedDashboardUIModel,
    onClickInstallationSupport: () -> Unit,
    onClickSeeContractButton: () -> Unit,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) {
    // Example: defaults 8 replaces even a non-null modifier with Modifier, while defaults 0 with a
    // non-null modifier passes it through.
    pendingDashboard(dashboard, onClickInstallationSupport, onClickSeeContractButton, if (defaults and 8 != 0 || modifier == null) Modifier else modifier)
}

/** [AllInOneDashboard]; bit 256 of the mask: modifier at its default. */
internal fun AllInOneDashboard(
    dashboard: AllInOneDashboardUIModel.ActiveDashboardUIModel,
    onInternetCardClicked: (AllInOneDashboardUIModel.ActiveDashboardUIModel.InternetDetailsCard) -> Unit,
    onTvCardClicked: () -> Unit,
    onClickPromotionCard: (AllInOnePromotionCard) -> Unit,
    onVoipCardClicked: () -> Unit,
    onSupportCardClicked: () -> Unit,
    onInvoicesCardClicked: () -> Unit,
    onContractCardClicked: () -> Unit,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) {
    // All other arguments pass through unchanged and in the same order.
    AllInOneDashboard(
        dashboard, onInternetCardClicked, onTvCardClicked, onClickPromotionCard, onVoipCardClicked,
        onSupportCardClicked, onInvoicesCardClicked, onContractCardClicked,
        if (defaults and 256 != 0 || modifier == null) Modifier else modifier,
    )
}

/** [VoipCard]; bit 4 of the mask: modifier at its default. */
internal fun VoipCard(
    details: AllInOneDashboardUIModel.ActiveDashboardUIModel.VoipDetailsCard,
    onClick: () -> Unit,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) { VoipCard(details, onClick, if (defaults and 4 != 0 || modifier == null) Modifier else modifier) }

/** [TvCard]; bit 4 of the mask: modifier at its default. */
internal fun TvCard(
    details: AllInOneDashboardUIModel.ActiveDashboardUIModel.TvDetailsCard,
    onClick: () -> Unit,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) { TvCard(details, onClick, if (defaults and 4 != 0 || modifier == null) Modifier else modifier) }
