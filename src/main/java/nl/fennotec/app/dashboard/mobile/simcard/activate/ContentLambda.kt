/*
 * Re-invokes one of two content composables from stored, untyped arguments. Mode 0 casts them to a
 * String callback and a Modifier for the SIM activation content, and any other mode casts them to
 * a ProductType and a view model for product details.
 */
package nl.fennotec.app.dashboard.mobile.simcard.activate

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.more.product.ProductDetailsScreen
import nl.fennotec.app.presentation.more.product.ProductDetailsViewModel

internal class ContentLambda(
    private val changedBits: Int,
    private val defaultBits: Int,
    private val mode: Int,
    private val argOne: Any,
    private val argTwo: Any,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        when (mode) {
          // An argument of the wrong type for the mode fails its cast here, at call time.
          0 -> SimCardActivateContent(
              argOne as (String) -> Unit, argTwo as Modifier,
          composer, a_2.o(changedBits or 1), defaultBits
              )
          else -> ProductDetailsScreen(argOne as ProductType, argTwo as
              ProductDetailsViewModel, composer, a_2.o(changedBits or 1),
              defaultBits)
        }
    }
}
