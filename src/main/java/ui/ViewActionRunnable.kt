package ui

import android.view.View
import nl.fennotec.app.generic.widget.ErrorLoadingView

/**
 * Runnable that executes an action with the associated view as parameter.
 */
 class ViewActionRunnable(view: ErrorLoadingView, private val action: (View) -> Unit) : Runnable {
    /**
     * Stored as a plain View, so the action receives it without the ErrorLoadingView type.
     */
    private val view: View = view

    override fun run() {
        action(view)
    }
}
