/*
 * Runs one of two actions, chosen by id, and casts target and value to the types that action
 * needs.
 */
package nl.fennotec.app.more.iban

import android.content.DialogInterface
import nl.fennotec.app.presentation.more.product.ProductDetailsViewModel
import nl.fennotec.app.presentation.more.product.ProductView

class EditIbanActionHandler(private val id: Int, private val target: Any) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (id) {
            // Id 0 passes the activity and the dialog to EditIbanActivity.onDialogClicked and
            // returns its result.
            0 -> return EditIbanActivity.onDialogClicked(target as EditIbanActivity, value as DialogInterface)
            else -> {
                // Any other id, such as 1 or -1, shows the model's product on the view and returns
                // Unit. Wrong argument types throw ClassCastException.
                val model = target as ProductDetailsViewModel
                val view = value as ProductView
                view.showProduct(model.details.product)
                return Unit
            }
        }
    }
}
