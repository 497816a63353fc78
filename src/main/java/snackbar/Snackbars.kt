package snackbar

import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar
import ui.SnackbarHelper

/** A short snackbar on [view] with the text of [message] ([SnackbarHelper.makeSnackbar]); the caller shows it. */
fun makeSnackbar(view: View, @StringRes message: Int): Snackbar =
    SnackbarHelper.makeSnackbar(view, view.context.getString(message))
