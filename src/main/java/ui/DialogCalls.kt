package ui

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes

/**
 * [createDialog] as the More tab calls it: the [context] as an argument and the buttons' texts and
 * actions by the names it uses.
 */
fun createDialog(
    context: Context,
    @StringRes title: Int,
    @StringRes message: Int? = null,
    @StringRes positiveButton: Int? = null,
    @StringRes negativeButton: Int? = null,
    positiveAction: ((DialogInterface) -> Unit)? = null,
    negativeAction: ((DialogInterface) -> Unit)? = null,
): AlertDialog = context.createDialog(title, message, positiveButton, negativeButton, positiveAction, negativeAction)

/** [createDialog] under the parameter names the settings' permission dialog passes. */
fun Context.createDialog(
    @StringRes titleId: Int,
    @StringRes messageId: Int,
    @StringRes positiveButtonTextId: Int,
    @StringRes negativeButtonTextId: Int,
    onPositiveButtonAction: (DialogInterface) -> Any?,
    onNegativeButtonAction: (DialogInterface) -> Any?,
): AlertDialog = createDialog(
    title = titleId,
    message = messageId,
    positiveButtonText = positiveButtonTextId,
    negativeButtonText = negativeButtonTextId,
    onPositiveClick = { onPositiveButtonAction(it) },
    onNegativeClick = { onNegativeButtonAction(it) },
)
