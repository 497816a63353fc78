/*
 * Runs when a dialog button is clicked. It reports the button's action through the model's
 * callbacks if present, passes the action URL string and context to k_2.s, then calls onDismiss.
 */
package nl.fennotec.app.taldezo.modal

import android.content.Context
import androidx.compose.foundation.k_2
import su.InAppDialogUIModel as InAppDialog

class ModalMessageClickAction(val model: InAppDialog, val item: InAppDialog.InAppButton, val context: Context, val onDismiss: () -> Unit) : () -> Unit {

    override fun invoke() 

    {
        val action = item.action
        val callbacks = model.callbacks
        callbacks?.messageClicked(action)
        k_2.s(context, action.actionUrl.toString())
        onDismiss()
    }
}
