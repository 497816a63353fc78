/*
 * Collects entry points for the dashboard's offer cards and the renewal dismissal sheet in objects
 * named after the files that hold those composables. Each member takes the composer, changed flags
 * and a default mask, then runs the top-level composable inside LoweredCalls.compose. orDefault
 * gets the modifier's parameter index, and the matching bit is 1 shl that index. The changed flags
 * are never read.
 */
package nl.fennotec.app.dashboard.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.ui.Modifier
import app.dashboard.offers.DashboardCrossSellOfferHeaderUiModel
import app.dashboard.offers.OfferDisplayState
import app.dashboard.offers.RenewalCardOffer
import nl.fennotec.app.generic.compose.composable.orDefault

// The dashboard's offer composables as their compiled restart lambdas call them: through the name
// of the file class that holds them, with the composer, the changed flags and the default bits
// (bit n set: parameter n takes its default).

/** The modifier of a lowered call: Modifier where bit [bit] of [defaults] says default. */
/** The offer cards of DashboardSection.kt. */
object DashboardOffers {
    /** [CrossSellOffer]; each click hands on the offer shown. Bit 8 of [defaults]: modifier at its default. */
    fun CrossSellOffer(
        offer: DashboardCrossSellOfferHeaderUiModel,
        onDismissOfferClick: (DashboardCrossSellOfferHeaderUiModel) -> Unit,
        onOpenOfferClick: (DashboardCrossSellOfferHeaderUiModel) -> Unit,
        modifier: Modifier?,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
        defaults: Int,
    ) = LoweredCalls.compose(composer) {
        // The package-qualified name reaches the top-level composable rather than this member.
        // Both clicks close over this call's offer, so the callee's no-argument clicks still pass
        // the offer on. Index 3 pairs with bit 8.
        nl.fennotec.app.dashboard.composable.CrossSellOffer(offer, { onDismissOfferClick(offer) }, { onOpenOfferClick(offer) }, modifier.orDefault(defaults, 3))
    }

    /** [OfferSubcomposeLayout]; bit 128 of [defaults]: modifier at its default. */
    fun OfferSubcomposeLayout(
        iconRes: Int,
        titleRes: Int,
        buttonRes: Int,
        bodyRes: Int,
        price: String,
        onDismiss: () -> Unit,
        onOpen: () -> Unit,
        modifier: Modifier?,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
        defaults: Int,
    ) = LoweredCalls.compose(composer) {
        // All four resource ids are Int, so only their order keeps icon, title, button and body
        // apart. The modifier is parameter 7, hence index 7 and bit 128.
        nl.fennotec.app.dashboard.composable.OfferSubcomposeLayout(iconRes, titleRes, buttonRes, bodyRes, price, onDismiss, onOpen, modifier.orDefault(defaults, 7))
    }
}

/** The renewal offer's dismissal sheet of DashboardRenewalOfferDialog.kt; bit 8 of each call's defaults: modifier at its default. */
object DashboardRenewalOfferDialog {
    /** The sheet for any state ([DashboardRenewalOfferDialog]): shown only for [OfferDisplayState.Shown]. */
    fun OfferDismissalSheet(
        state: OfferDisplayState,
        onConfirmOfferDismissal: (RenewalCardOffer) -> Unit,
        onCancelOfferDismissal: () -> Unit,
        modifier: Modifier?,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
        defaults: Int,
    ) = LoweredCalls.compose(composer) {
        // The name is qualified because this object shares it. A call with these arguments
        // resolves to the top-level function of that name, not to the object.
        nl.fennotec.app.dashboard.composable.DashboardRenewalOfferDialog(state, onConfirmOfferDismissal, onCancelOfferDismissal, modifier.orDefault(defaults, 3))
    }

    /** The shown sheet ([RenewalOfferDismissBottomSheetShown]). */
    fun OfferDismissalDialog(
        state: OfferDisplayState.Shown,
        onConfirmOfferDismissal: (RenewalCardOffer) -> Unit,
        onCancelOfferDismissal: () -> Unit,
        modifier: Modifier?,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
        defaults: Int,
    ) = LoweredCalls.compose(composer) {
        // This takes only the Shown state, so callers narrow the state before calling. The
        // callee's name differs from this member's.
        nl.fennotec.app.dashboard.composable.RenewalOfferDismissBottomSheetShown(state, onConfirmOfferDismissal, onCancelOfferDismissal, modifier.orDefault(defaults, 3))
    }

    /** The sheet's content ([RenewalOfferDismissBottomSheetContent]). */
    fun OfferDismissalSheetBottom(
        state: OfferDisplayState.Shown,
        onConfirmOfferDismissal: (RenewalCardOffer) -> Unit,
        onCancelOfferDismissal: () -> Unit,
        modifier: Modifier?,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
        defaults: Int,
    ) = LoweredCalls.compose(composer) {
        // Takes the same parameters as the shown sheet but draws only the sheet's content. Index 3
        // pairs with bit 8, as in its siblings.
        nl.fennotec.app.dashboard.composable.RenewalOfferDismissBottomSheetContent(state, onConfirmOfferDismissal, onCancelOfferDismissal, modifier.orDefault(defaults, 3))
    }
}
