package nl.fennotec.app.dashboard.energy

import android.content.DialogInterface
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.presentation.more.information.InformationView

// Several small callbacks share this class; [index] selects which one runs.
class EnergyDialogOrDispatchAction(@JvmField val index: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (index) {
            // Index 0 expects a DialogInterface and any other index expects an InformationView; a
            // different argument fails with a ClassCastException.
            0 -> (p1 as DialogInterface).dismiss()
            else -> (p1 as InformationView).showProduct(ProductType.Mobile)
        }
        // Always returns Unit, whichever branch ran.
        return Unit
    }
}
