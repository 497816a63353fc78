/*
 * Dialog callback that only dismisses the dialog it is given.
 */
package nl.fennotec.app.more.iban

import android.content.DialogInterface

class DismissIbanDialogListener : (DialogInterface) -> Unit {
    override fun invoke(di: DialogInterface) {
        di.dismiss()
    }
}
