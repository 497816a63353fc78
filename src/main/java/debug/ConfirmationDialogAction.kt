package debug

import allinone.confirm.compose.AllInOneConfirmSheet
import nl.fennotec.app.R
import nl.fennotec.app.debug.DebugActivity
import nl.fennotec.app.presentation.dashboard.allinone.confirm.model.AllInOneConfirmUIModel

/**
 * Shows the All-in-1 confirmation sheet with sample data from the debug screen, under the tag
 * "debug"; unlike the other debug entry it stays when the activity pauses.
 */
class ConfirmationDialogAction(val activity: DebugActivity) : () -> Unit {
    override fun invoke() {
        AllInOneConfirmSheet.newInstance(
            R.string.all_in_one_closed_dashboard_cross_sell_loading_failed_text,
            AllInOneConfirmUIModel("id-1", false, "Title", "Subtitle", "\$7", listOf("1", "2", "3"), false, "Confirm", "VOIP"),
            false,
        ).show(activity.supportFragmentManager, "debug")
    }
}
