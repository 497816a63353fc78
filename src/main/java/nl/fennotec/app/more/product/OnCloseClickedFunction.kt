/*
 * Wraps a ProductDetailsViewModel as a no-argument function value that, when invoked, posts a new
 * ProductDetailsEventHandler to the view model's events.
 */
package nl.fennotec.app.more.product

import kotlin.jvm.internal.FunctionReferenceImpl
import nl.fennotec.app.presentation.more.product.ProductDetailsEventHandler
import nl.fennotec.app.presentation.more.product.ProductDetailsViewModel

internal class OnCloseClickedFunction(
    viewModel: ProductDetailsViewModel,
) : FunctionReferenceImpl(
    0,
    viewModel,
    ProductDetailsViewModel::class.java,
    "onCloseClicked",
    "onCloseClicked()V",
    0,
), () -> Any? {
    /**
     * Each call posts a fresh handler instance.
     */
    override fun invoke() {
        (this.receiver as ProductDetailsViewModel).apply {
            events.post(ProductDetailsEventHandler())
        }
    }
}
