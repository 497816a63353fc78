package ui

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes

/**
 * Extension function to easily create a dialog within a Context.
 *
 * @param title Title of the dialog.
 * @param message Optional message displayed in the dialog.
 * @param positiveButtonText Optional text for the positive button.
 * @param negativeButtonText Optional text for the negative button.
 * @param onPositiveClick Optional callback for the positive button.
 * @param onNegativeClick Optional callback for the negative button.
 * @return An AlertDialog instance ready to be shown.
 */
fun Context.createDialog(
    @StringRes title: Int,
    @StringRes message: Int? = null,
    @StringRes positiveButtonText: Int? = null,
    @StringRes negativeButtonText: Int? = null,
    onPositiveClick: ((DialogInterface) -> Unit)? = null,
    onNegativeClick: ((DialogInterface) -> Unit)? = null
): AlertDialog {
    val builder = AlertDialog.Builder(this)
    builder.setTitle(title)
    // A null message id leaves the dialog with a title only.
    message?.let { builder.setMessage(it) }
    // The positive button is added only when its text is given; a callback without text is never
    // wired.
    positiveButtonText?.let { builder.setPositiveButton(it, PositiveButtonListener(onPositiveClick)) }
    // Same rule for the negative button: no text, no button, so onNegativeClick is then dropped.
    negativeButtonText?.let { builder.setNegativeButton(it, NegativeButtonListener(onNegativeClick)) }


    // Created but not shown; the caller decides when to call show().
    return builder.create()
}
