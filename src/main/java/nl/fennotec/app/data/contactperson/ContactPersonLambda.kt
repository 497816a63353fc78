/*
 * Bundles three unrelated actions into one function object, chosen by kind, with captured holding
 * the value that branch needs. Kind 0 returns a copy of a ContactPerson with the captured name,
 * and kind 1 replaces a LinearLayout's children with the captured views. Every other kind opens
 * the app's notification settings. A p1 or captured value of the wrong type for the kind throws
 * ClassCastException.
 */
package nl.fennotec.app.data.contactperson

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import com.jalsanix.utility.utils.android.extensions.startActivitySafely
import nl.fennotec.app.more.settings.SettingsNavigationActions
import contact.person.ContactPerson

class ContactPersonLambda(
    @JvmField val kind: Int,
    @JvmField val captured: Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val customerName = captured as String
                return (p1 as ContactPerson).copy(name = customerName)
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val rootViews = captured as List<View>
                val container = p1 as LinearLayout
                // Clearing first keeps repeated calls from stacking duplicate children.
                container.removeAllViews()
                rootViews.forEach(container::addView)
                return Unit
            }

            else -> {
                // Opens the system notification settings of this app in a new task
                val context = (captured as SettingsNavigationActions).context
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                    // The package is passed under both the plain string keys and
                    // Settings.EXTRA_APP_PACKAGE, so a settings screen that reads either form
                    // finds the app.
                    putExtras(
                        bundleOf(
                            "app_package" to context.packageName,
                            "app_uid" to context.applicationInfo.uid,
                            Settings.EXTRA_APP_PACKAGE to context.packageName,
                        ),
                    )
                    // This flag lets the activity start from a context that is not an Activity,
                    // which would otherwise fail.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }.let { intent ->
                    context.startActivitySafely(intent, null)
                }
                // The side-effect branches return Unit, while only kind 0 returns a value.
                return Unit
            }
        }
    }
}
