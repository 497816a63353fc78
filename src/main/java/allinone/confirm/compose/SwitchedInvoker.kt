package allinone.confirm.compose

import android.app.NotificationManager
import android.content.ComponentCallbacks
import nl.fennotec.app.more.contract.ContractListFragment
import nl.fennotec.app.notification.NotificationService

/**
 * Shared callback for several components; [kind] selects the action:
 * 0 closes the confirm sheet, 1 navigates back from the contract list,
 * anything else returns the notification manager of the service.
 */
class SwitchedInvoker(
    val target: ComponentCallbacks,
    val kind: Int
) : () -> Any {
    /**
     * Each kind casts target to a different type, so target must match kind or a
     * ClassCastException is thrown.
     */
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val recv = target as AllInOneConfirmSheet
                recv.z0()
                return Unit
            }
            1 -> {
                val recv = target as ContractListFragment
                recv.H()?.C()?.d()
                return Unit
            }
        }
        // Any kind other than 0 or 1 ends up here and returns the manager; the other branches
        // return Unit.
        val recv = target as NotificationService
        return (recv.getSystemService("notification") as NotificationManager)
    }
}
