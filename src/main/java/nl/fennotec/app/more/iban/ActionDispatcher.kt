/*
 * Packs three unrelated no-argument actions into one Function0: the integer kind picks which one
 * invoke runs, and target is cast to the type that branch needs.
 */
package nl.fennotec.app.more.iban

import androidx.compose.runtime.r1_2
import nl.fennotec.app.presentation.dashboard.allinone.tv.TvDetailsViewModel
import nl.fennotec.app.presentation.more.settings.SettingsViewModel

internal class ActionDispatcher(
    val kind: Int,
    val target: Any,
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Any kind other than 0 or 1 falls to the settings branch, and a target of the wrong type
        // throws ClassCastException.
        when (kind) {
            0 -> {
                val activity = target as EditIbanSuccesfulActivity
                activity.onBackPressed()
                return Unit
            }
            1 -> {
                val model = target as TvDetailsViewModel
                model.toggleNotification(false)
                return r1_2.c(model.notificationState)
            }
            else -> {
                return SettingsViewModel.provideValue(target as SettingsViewModel)
            }
        }
    }
}
