package ui

import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

/** [SnackbarHelper.showProgressSnackbar] on this view: shown at once, dismissed by the caller. */
fun View.showProgressSnackbar(@StringRes messageId: Int): Snackbar =
    SnackbarHelper.showProgressSnackbar(this, messageId)

/** [SnackbarHelper.showErrorSnackbar] on this view, with an optional action; not yet shown. */
fun View.showErrorSnackbar(
    @StringRes text: Int,
    @StringRes actionText: Int? = null,
    action: (() -> Unit)? = null,
): Snackbar = SnackbarHelper.showErrorSnackbar(this, text, actionText, action)

/** [SnackbarHelper.makeSnackbar] on this view with [leftIcon] before the text; not yet shown. */
fun View.makeSnackbar(
    text: String,
    leftIcon: View? = null,
): Snackbar = SnackbarHelper.makeSnackbar(this, text, progressView = leftIcon)
