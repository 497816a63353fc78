package nl.fennotec.app.generic.compose.composable

import nl.fennotec.app.domain.product.ProductType

/**
 * Passes the product type and the selection state on as parameters.
 */
internal class ProductArgsProvider(
  private val productType: ProductType,
  private val selected: Boolean,
) : () -> Any {

  /**
   * This returns the result of p9.a_2.p, built from productType and selected in that order.
   */
  override fun invoke(): Any =
    p9.a_2.p(
      productType,
      selected,
    )
}
