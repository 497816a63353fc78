package nl.fennotec.app.more.product

import kotlin.jvm.internal.FunctionReferenceImpl
import nl.fennotec.app.more.iban.EditIbanActionHandler
import nl.fennotec.app.presentation.more.product.ProductDetailsViewModel

/**
 * Bound zero-argument reference to onEditIbanClicked, passed as a () -> Unit callback.
 */
internal class OnEditIbanClickedFunction(
    viewModel: ProductDetailsViewModel,
) : FunctionReferenceImpl(
    0,
    viewModel,
    ProductDetailsViewModel::class.java,
    "onEditIbanClicked",
    "onEditIbanClicked()V",
    0,
), () -> Unit {
    override fun invoke() {
        (this.receiver as ProductDetailsViewModel).apply {
            // The handler receives the view model itself along with the constant 1.
            events.broadcast(EditIbanActionHandler(1, this))
        }
    }
}
