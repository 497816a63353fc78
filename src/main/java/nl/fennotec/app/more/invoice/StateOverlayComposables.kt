/*
 * Holds a composable lambda that picks an overlay from an InvoicesScreenState. Its loadingState
 * chooses between a loading snackbar, an error snackbar or nothing. The ordinal of its type
 * chooses between the invoice download texts and the deeplink texts.
 */
package nl.fennotec.app.more.invoice

import androidx.compose.animation.core.t_2
import androidx.compose.foundation.a0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import nl.fennotec.app.generic.compose.composable.ErrorSnackbar
import nl.fennotec.app.generic.compose.composable.LoadingSnackbar
import nl.fennotec.app.presentation.more.invoice.model.InvoicesScreenState
import nl.fennotec.app.R
import state.LoadingState

/**
 * Composables for displaying state overlays (loading and error states) in the invoice list screen.
 */
object StateOverlayComposables {
    /**
     * State overlay content that displays loading and error messages.
     */
    val stateOverlayContent = composableLambdaInstance(
        1185397639,
        false,
        { screenState: InvoicesScreenState, composer: Composer, changed: Int ->
            if (((if ((changed and 14) == 0) changed or (if (composer.changed(screenState)) 4 else 2) else changed) and 91) == 18 && composer.skipping) {
                // With changed = 16 and an unchanged screenState, 2 is added to give 18, and 18
                // and 91 = 18, so a skipping composer skips. With changed = 0 the value is 2, and
                // the overlay recomposes.
                composer.skipToGroupEnd()
            } else {
                val status = screenState.loadingState
                val message = screenState.type

                // Each branch leaves exactly one group open, which the shared endReplaceableGroup
                // after the chain closes. A start or end added or removed in one branch unbalances
                // the composer.
                if (status is LoadingState.Loading) {
                    composer.startReplaceableGroup(31786006)
                    composer.startReplaceableGroup(-653234611)
                    // Ordinal 0 selects the invoice download text and ordinal 1 the deeplink
                    // opening text. Any other ordinal throws the value t_2.b returns.
                    val ordinal = message.ordinal
                    val id: Int
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw t_2.b(composer, -1523748660)
                        }
                        composer.startReplaceableGroup(-1523744074)
                        id = R.string.deeplink_opening_text
                    } else {
                        composer.startReplaceableGroup(-1523747106)
                        id = R.string.invoice_list_download_loading
                    }
                    val text = a0_2.t(id, composer)
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    LoadingSnackbar(text, null, composer, 0, 2)
                } else if (status is LoadingState.Error) {
                    composer.startReplaceableGroup(31788242)
                    composer.startReplaceableGroup(-695978535)
                    // The same mapping applies to errors: ordinal 0 gives the download error text,
                    // and ordinal 1 gives the deeplink failure text.
                    val ordinal = message.ordinal
                    val id: Int
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw t_2.b(composer, 653168061)
                        }
                        composer.startReplaceableGroup(653172585)
                        id = R.string.deeplink_opening_failed_text
                    } else {
                        composer.startReplaceableGroup(653169608)
                        id = R.string.invoice_list_download_error
                    }
                    val text = a0_2.t(id, composer)
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    ErrorSnackbar(text, null, composer, 0, 2)
                } else {
                    // Any other loading state shows nothing but still opens a group, so the
                    // closing endReplaceableGroup has one to match.
                    composer.startReplaceableGroup(985477168)
                }
                composer.endReplaceableGroup()
            }
        },
    )
}
