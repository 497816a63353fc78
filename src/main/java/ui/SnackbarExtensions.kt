package ui

import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

/** [SnackbarHelper.showProgressSnackbar] on this view. */
fun View.showProgressSnackbar(@StringRes messageId: Int): Snackbar =
    SnackbarHelper.showProgressSnackbar(this, messageId)

/** [SnackbarHelper.showErrorSnackbar] on this view; the caller shows it. */
fun View.showErrorSnackbar(
    @StringRes message: Int,
    @StringRes actionText: Int?,
    onActionClick: (() -> Unit)?,
): Snackbar = SnackbarHelper.showErrorSnackbar(this, message, actionText, onActionClick)
