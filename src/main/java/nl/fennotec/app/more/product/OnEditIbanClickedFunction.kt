/*
 * Wraps a ProductDetailsViewModel as a no-argument function value whose invocation forwards to its
 * onEditIbanClicked method.
 */
package nl.fennotec.app.more.product

import kotlin.jvm.internal.FunctionReferenceImpl
import nl.fennotec.app.presentation.more.product.ProductDetailsViewModel

internal class OnEditIbanClickedFunction(
    viewModel: ProductDetailsViewModel,
) : FunctionReferenceImpl(
    0,
    viewModel,
    ProductDetailsViewModel::class.java,
    "onEditIbanClicked",
    "onEditIbanClicked()V",
    0,
), () -> Any? {
    /**
     * The receiver is the constructor's view model, cast back from its untyped slot.
     */
    override fun invoke() {
        (this.receiver as ProductDetailsViewModel).onEditIbanClicked()
    }
}
