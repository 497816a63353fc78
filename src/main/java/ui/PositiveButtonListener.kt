package ui

import android.content.DialogInterface

/**
 * Customizable click listener for the positive button.
 *
 * @param onPositiveClick Optional callback invoked when the positive button is clicked.
 */
class PositiveButtonListener(private val onPositiveClick: ((DialogInterface) -> Unit)?) :
    DialogInterface.OnClickListener {
    /**
     * The which argument is ignored, and a null callback leaves the button to just dismiss the
     * dialog.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        onPositiveClick?.invoke(dialog)
    }
}
