/*
 * Dialog callback that dismisses the dialog it receives, nothing more.
 */
package nl.fennotec.app.more.iban

import android.content.DialogInterface

class DismissPaymentDialogListener : (DialogInterface) -> Unit {

    override fun invoke(di: DialogInterface) {
        di.dismiss()
    }

}
