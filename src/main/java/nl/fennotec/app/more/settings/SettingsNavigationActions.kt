/*
 * Carries out the settings screen's navigation and permission requests. Leaving the screen and
 * opening product details go through the NavController. The information pages start
 * ContentPageActivity from the context, and the notification permission request goes through the
 * supplied launcher.
 */
package nl.fennotec.app.more.settings

import android.Manifest
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.navigation.NavController
import dv.NotificationSettingsCallbacks
import g.d_2
import ui.createDialog
import nl.fennotec.app.R
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.more.navigation.ProductDetails
import nl.fennotec.app.data.contactperson.ContactPersonLambda
import nl.fennotec.app.generic.content.view.ContentPageActivity

class SettingsNavigationActions(
    val context: d_2,
    val navigator: NavController,
    val notificationPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
) : NotificationSettingsCallbacks {

    override fun close() {
        navigator.popBackStack()
    }

    override fun openMandatesInformation() {
        // Both information actions open the same activity and differ only in the content page id.
        val intent = ContentPageActivity.createIntent(
            context = context,
            contentPageId = "mandates_information",
        )
        context.startActivity(intent)
    }

    override fun openEnergyDashboardInformation() {
        val intent = ContentPageActivity.createIntent(
            context = context,
            contentPageId = "settings_energy_dashboard_switch_information",
        )
        context.startActivity(intent)
    }

    override fun requestNotificationPermission() {
        // The grant result goes to the launcher's own callback, not back into this class.
        notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    override fun openProductDetails() {
        navigator.navigate(ProductDetails(ProductType.Energy))
    }

    override fun showPermissionDeniedDialog() {
        // The positive button's action is a ContactPersonLambda built with 2 and this object. The
        // negative button gets a new DismissDialogAction, and the built dialog is shown at once.
        context.createDialog(
            titleId = R.string.settings_notifications_no_permissions_title,
            messageId = R.string.settings_notifications_no_permissions_body,
            positiveButtonTextId = R.string.understood,
            negativeButtonTextId = R.string.cancel,
            onPositiveButtonAction = ContactPersonLambda(2, this),
            onNegativeButtonAction = DismissDialogAction(),
        ).show()
    }
}
