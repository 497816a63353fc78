/*
 * Stored by InAppMessageDialog after each run. Invoking it calls that function again with the
 * saved model and callback and changedFlags with bit 0 set.
 */
package nl.fennotec.app.taldezo.modal

import androidx.compose.runtime.i_2
import su.InAppDialogUIModel as InAppDialog

class InAppMessageDialogComposable(
    val model: InAppDialog,
    val onDismiss: () -> Unit,
    val changedFlags: Int
) : (i_2, Int) -> Unit
{
    override fun invoke(composer: i_2, force: Int) 
    {
        InAppMessageDialog(model, onDismiss, composer, androidx.compose.foundation.a_2.o(changedFlags or 1))
    }
}
