package ui

import android.content.DialogInterface

/**
 * Customizable click listener for the negative button.
 *
 * @param onNegativeClick Optional callback invoked when the negative button is clicked.
 */
class NegativeButtonListener(private val onNegativeClick: ((DialogInterface) -> Unit)?) :
    DialogInterface.OnClickListener {
    /**
     * The which argument is ignored, and a null callback leaves the button to just dismiss the
     * dialog.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        onNegativeClick?.invoke(dialog)
    }
}
