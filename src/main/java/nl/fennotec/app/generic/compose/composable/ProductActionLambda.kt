/*
 * Zero-argument callback whose kind picks the action: 0 runs an optional callback, 1 runs a
 * required dismiss callback, and any other kind dispatches the payload as a
 * ProductSelectionIntent.
 */
package nl.fennotec.app.generic.compose.composable

import handler.ProductActionHandler
import nl.fennotec.app.presentation.more.productionselection.model.ProductSelectionIntent
import product.ProductSelectionAction

class ProductActionLambda(
    val kind: Int,
    val payload: Any?,
) : Function0<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? =
        when (kind) {
            // A null payload is skipped here, but a payload of the wrong type throws
            // ClassCastException.
            0 -> {
                (payload as (() -> Unit)?)?.invoke()
                Unit
            }
            1 -> {
                // Unlike kind 0, a null payload throws here.
                val onDismiss = payload as () -> Unit
                onDismiss()
                Unit
            }
            else -> {
                // This branch returns what dispatch returns, while the others return Unit.
                val intent = payload as ProductSelectionIntent
                ProductActionHandler.dispatch(ProductSelectionAction(intent))
            }
        }
}
