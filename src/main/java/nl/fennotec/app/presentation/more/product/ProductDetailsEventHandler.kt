/*
 * Closes the product view; ProductDetailsViewModel posts it on close.
 */
package nl.fennotec.app.presentation.more.product

class ProductDetailsEventHandler : (ProductView) -> Unit {

    override fun invoke(view: ProductView) {
        view.close()
    }
}
