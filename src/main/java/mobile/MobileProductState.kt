/*
 * A mobile product is either Active, which also carries its usages, or Pending, which carries only
 * the product. Both expose activeProduct, and a when over them can be exhaustive.
 */
package mobile

import nl.fennotec.app.domain.product.model.MobileProduct
import mobile2.MobileUsages

sealed interface MobileProductState {
    val activeProduct: MobileProduct

    data class Active(override val activeProduct: MobileProduct, val usages: MobileUsages) : MobileProductState
    data class Pending(override val activeProduct: MobileProduct) : MobileProductState
}
