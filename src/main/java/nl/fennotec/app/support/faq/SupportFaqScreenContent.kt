/*
 * Replays one SupportFAQScreen call with the stored NavController, optional product type, query,
 * subtitle, modifier and view model, so the screen can be drawn again with the same inputs.
 */
package nl.fennotec.app.support.faq

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.presentation.support.faq.FaqViewModel

class SupportFaqScreenContent(
    val navController: NavController,
    val productType: ProductType?,
    val query: String?,
    val subtitle: String?,
    val modifier: Modifier?,
    val uiState: FaqViewModel?,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The arguments keep the constructor's order. Only changedFlags is altered, gaining bit 1
        // before it goes through a_2.o.
        SupportFAQScreen(
            navController,
            productType,
            query,
            subtitle,
            modifier,
            uiState,
            composer, a_2.o(changedFlags or 1), defaultFlags,
        )
    }
}
