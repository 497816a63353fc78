package ui

import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

// The snackbar helpers as the All-in-1 details activities call them, with the view first.

/** [SnackbarHelper.showProgressSnackbar] on [view]; already shown. */
fun showProgressSnackbar(view: View, @StringRes messageId: Int): Snackbar =
    SnackbarHelper.showProgressSnackbar(view, messageId)

/** [SnackbarHelper.showErrorSnackbar] on [view]; the caller shows it. */
fun showErrorSnackbar(
    view: View,
    @StringRes message: Int,
    @StringRes actionText: Int?,
    onActionClick: (() -> Unit)?,
): Snackbar = SnackbarHelper.showErrorSnackbar(view, message, actionText, onActionClick)
