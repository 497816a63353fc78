/*
 * Callback that, when invoked, builds an AllInOneConfirmSheet from hard-coded sample data and
 * shows it on the held DebugActivity under the tag "debug".
 */
package debug

import allinone.confirm.compose.AllInOneConfirmSheet
import androidx.fragment.app.G0
import androidx.fragment.app.L0
import androidx.compose.runtime.snapshots.a_2
import nl.fennotec.app.R
import nl.fennotec.app.debug.DebugActivity
import nl.fennotec.app.presentation.dashboard.allinone.confirm.model.AllInOneConfirmUIModel

class ShowAllInOneDebugDialog(val activity: DebugActivity) : () -> Unit {
    override fun invoke() {
        activity.run {
            // Fixed sample model with confirm and price_range set to false; its images list comes
            // from a_2.m applied to three strings.
            val allInOneConfirmUIModel =
                AllInOneConfirmUIModel(
                    id = "id-1",
                    confirm = false,
                    title = "Title",
                    description = "Subtitle",
                    price = "$7",
                    images = a_2.m("1", "2", "3"),
                    price_range = false,
                    promo_text = "Confirm",
                    voip_promo_text = "VOIP"
                )
            // The sheet receives a string resource id, the sample model and false, in the order
            // Factory.newInstance takes them.
            val allInOneConfirmSheet =
                AllInOneConfirmSheet.Factory.newInstance(
                    R.string.all_in_one_closed_dashboard_cross_sell_loading_failed_text,
                    allInOneConfirmUIModel,
                    false
                )
            // G0 gets the result of the activity's L0() and the tag "debug", the same tag
            // ShowDebugLambda uses for its sheet.
            allInOneConfirmSheet
                .G0(this.L0(), "debug")
        }
    }
}
