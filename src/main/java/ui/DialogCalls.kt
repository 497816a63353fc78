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
