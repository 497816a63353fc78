/*
 * Turns a click on any view into a Close action sent through the activity's view model action
 * channel.
 */
package nl.fennotec.app.dashboard.discount

import android.view.View
import nl.fennotec.app.presentation.dashboard.discount.DiscountAction

class CloseClickListener(
    private val activity: CombinedDiscountActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.viewModel.actions.send(DiscountAction.Close)
    }
}
