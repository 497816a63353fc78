/*
 * Wraps a ProductDetailsViewModel as a no-argument function value whose invocation forwards to its
 * onRetryClicked method.
 */
package nl.fennotec.app.more.product

import kotlin.jvm.internal.FunctionReferenceImpl
import nl.fennotec.app.presentation.more.product.ProductDetailsViewModel

internal class OnRetryClickedFunction(
    viewModel: ProductDetailsViewModel,
) : FunctionReferenceImpl(
    0,
    viewModel,
    ProductDetailsViewModel::class.java,
    "onRetryClicked",
    "onRetryClicked()V",
    0,
), () -> Any? {
    /**
     * The receiver is the bound view model, cast back before the call.
     */
    override fun invoke() {
        (this.receiver as ProductDetailsViewModel).onRetryClicked()
    }
}
