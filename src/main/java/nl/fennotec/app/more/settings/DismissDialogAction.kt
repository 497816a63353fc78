/*
 * Dialog callback that dismisses the dialog passed to it and does nothing else.
 */
package nl.fennotec.app.more.settings

import android.content.DialogInterface

/** A dialog button's action that only closes the dialog. */
class DismissDialogAction : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) = dialog.dismiss()
}
