/*
 * Receives a ProgressBar and places the switch's loading spinner, vertically centered, at the end
 * when the switch is checked or at the start when it is not. The spinner is visible only in the
 * LOADING state.
 */
package app.ui.epoxy

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import nl.fennotec.app.generic.widget.BTSwitchView

class SwitchLoadingPositioner(
    val switchView: BTSwitchView
) : (ProgressBar) -> Unit {

    override fun invoke(view: ProgressBar) {
        with(switchView.binding) {
            // The cast fails unless progressBar's params are FrameLayout params; this params
            // object is changed in place and then assigned to the passed view.
            val progressBarLayoutParams = progressBar.layoutParams as FrameLayout.LayoutParams
            progressBarLayoutParams.gravity = if (switchButton.isChecked) {
                Gravity.END or Gravity.CENTER_VERTICAL
            } else {
                Gravity.START or Gravity.CENTER_VERTICAL
            }
            view.layoutParams = progressBarLayoutParams
            progressBar.visibility = if (switchView.state == BTSwitchView.State.LOADING) {
                View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the spinner's space in the layout while not
                // loading.
                View.INVISIBLE
            }
        }
    }
}
