/*
 * Stored by InAppMessageContent after each run. Invoking it calls that function again with the
 * saved arguments, the given composer and changedFlags with bit 0 set.
 */
package nl.fennotec.app.taldezo.modal

import androidx.compose.runtime.i_2
import androidx.compose.ui.f_2
import su.InAppDialogUIModel as InAppDialog

class InAppMessageContentComposable(
    val model: InAppDialog,
    val onDismiss: () -> Unit,
    val modifier: f_2,
    val changedFlags: Int,
    val defaultFlags: Int
) : (i_2, Int) -> Unit
{
    override fun invoke(composer: i_2, force: Int) 
    {
        InAppMessageContent(model, onDismiss, modifier, composer, androidx.compose.foundation.a_2.o(changedFlags or 1), defaultFlags)
    }
}
