package nl.fennotec.app.support.contact

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.navigation.NavController
import viewmodel.SupportContactViewModel

/**
 * [SupportContactScreen] as the support tab's compiled (lowered) graph calls it: with the composer,
 * changed flags and a default mask (bit 2: the view model at its default).
 */
fun SupportContactScreen(
    navController: NavController,
    viewModel: SupportContactViewModel?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) {
    if (defaults and 2 != 0 || viewModel == null) SupportContactScreen(navController) else SupportContactScreen(navController, viewModel)
}
