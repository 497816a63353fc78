/*
 * Shows a modal bottom sheet that asks the user to confirm hiding a renewal offer, driven by an
 * OfferDisplayState. DashboardRenewalOfferDialog composes the sheet only for the Shown state.
 * RenewalOfferDismissBottomSheetShown owns the sheet state and a coroutine scope.
 * RenewalOfferDismissBottomSheetContent lays out the texts and two buttons. Each button first
 * animates the sheet closed and only then reports the choice to the caller.
 */
package nl.fennotec.app.dashboard.composable

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import compose.Dimens
import kotlinx.coroutines.launch
import nl.fennotec.app.R
import app.dashboard.offers.OfferDisplayState
import app.dashboard.offers.RenewalCardOffer
import nl.fennotec.app.generic.compose.composable.BodyText
import nl.fennotec.app.generic.compose.composable.DetailText
import nl.fennotec.app.generic.compose.composable.HeadingText
import nl.fennotec.app.generic.compose.composable.PrimaryButton
import nl.fennotec.app.generic.compose.composable.SecondaryButton

/**
 * Dashboard's Bottom Sheet shown to confirm the user wants to dismiss an offer.
 *
 * @param state the current state of the dialog's visibility and data.
 * @param onConfirmOfferDismissal callback for when [state] is [OfferDisplayState.Shown] and the
 *   offer handling is confirmed.
 * @param onCancelOfferDismissal callback for when the dialog is dismissed without handling the
 *   offer.
 * @param modifier the [Modifier] to be applied to this Bottom Sheet Dialog
 */
@Composable
fun DashboardRenewalOfferDialog(
    state: OfferDisplayState,
    onConfirmOfferDismissal: (RenewalCardOffer) -> Unit,
    onCancelOfferDismissal: () -> Unit,
    modifier: Modifier = Modifier,
) {
    when (state) {
        // Nothing is composed while hidden, so the sheet and its remembered state leave
        // composition until the next Shown state.
        OfferDisplayState.Hidden -> Unit
        is OfferDisplayState.Shown ->
            RenewalOfferDismissBottomSheetShown(
                state = state,
                onConfirmOfferDismissal = onConfirmOfferDismissal,
                onCancelOfferDismissal = onCancelOfferDismissal,
                modifier = modifier,
            )
    }
}

/**
 * Modal bottom sheet that hides itself before forwarding the confirm or cancel action.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RenewalOfferDismissBottomSheetShown(
    state: OfferDisplayState.Shown,
    onConfirmOfferDismissal: (RenewalCardOffer) -> Unit,
    onCancelOfferDismissal: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The sheet state is remembered so that the hide calls started from button clicks act on the
    // same sheet instance across recompositions.
    val sheetState = rememberModalBottomSheetState()
    // The scope is tied to this composable because SheetState.hide suspends and cannot run
    // directly inside a click handler.
    val scope = rememberCoroutineScope()
    // Swiping the sheet away or tapping outside it calls the cancel callback directly, without the
    // hide-first step the buttons use.
    ModalBottomSheet(
        onDismissRequest = onCancelOfferDismissal,
        modifier = modifier,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = Dimens.spacingLarge, topEnd = Dimens.spacingLarge),
        containerColor = colorResource(R.color.white),
    ) {
        // invokeOnCompletion runs the caller's callback after hide() finishes, so the exit
        // animation plays before the caller can switch the state to Hidden. The callback also runs
        // if the hide coroutine is cancelled or fails.
        RenewalOfferDismissBottomSheetContent(
            state = state,
            onConfirmOfferDismissal = { offer ->
                scope.launch { RenewalOfferDismissSheetEffectOne(sheetState) }
                    .invokeOnCompletion { onConfirmOfferDismissal(offer) }
            },
            onCancelOfferDismissal = {
                scope.launch { RenewalOfferDismissSheetEffectTwo(sheetState) }
                    .invokeOnCompletion { onCancelOfferDismissal() }
            },
        )
    }
}

/**
 * Texts and buttons of the dismissal confirmation sheet.
 */
@Composable
fun RenewalOfferDismissBottomSheetContent(
    state: OfferDisplayState.Shown,
    onConfirmOfferDismissal: (RenewalCardOffer) -> Unit,
    onCancelOfferDismissal: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(
            start = Dimens.spacingMedium,
            end = Dimens.spacingMedium,
            bottom = Dimens.spacingMedium,
        ),
    ) {
        HeadingText(stringResource(R.string.dashboard_renewal_close_confirmation_title))
        BodyText(
            text = stringResource(R.string.dashboard_renewal_close_confirmation_subtitle),
            modifier = Modifier.padding(top = Dimens.spacingMedium),
            bold = true,
        )
        DetailText(
            text = stringResource(R.string.dashboard_renewal_close_confirmation_body),
            modifier = Modifier.padding(top = Dimens.spacingMedium),
            color = colorResource(R.color.onyx),
        )
        // The prominent primary button keeps the offer (cancel), and the secondary button below it
        // confirms hiding the offer.
        PrimaryButton(
            text = stringResource(R.string.dashboard_renewal_close_confirmation_cancel_title),
            onClick = onCancelOfferDismissal,
            modifier = Modifier.padding(top = Dimens.spacingLarge),
        )
        SecondaryButton(
            text = stringResource(R.string.dashboard_renewal_close_confirmation_hide_title),
            onClick = { onConfirmOfferDismissal(state.offer) },
            modifier = Modifier.padding(top = Dimens.spacingSmall),
        )
    }
}
