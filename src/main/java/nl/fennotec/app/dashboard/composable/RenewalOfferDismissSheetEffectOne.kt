/*
 * Suspends until the sheet's hide animation completes, so callers can chain callbacks after it.
 */
package nl.fennotec.app.dashboard.composable

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun RenewalOfferDismissSheetEffectOne(sheetState: SheetState) {
    sheetState.hide()
}
