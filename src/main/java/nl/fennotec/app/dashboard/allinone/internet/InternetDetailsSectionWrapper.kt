/*
 * Runs either the support buttons or the contracts card as a (Composer, Int) function. kind picks
 * the target, and first and second are cast to what that target expects.
 */
package nl.fennotec.app.dashboard.allinone.internet

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import contracts.BankItemList
import nl.fennotec.app.more.contract.ContractsCard

class InternetDetailsSectionWrapper(
    val first: Any,
    val second: Function<*>,
    val modifier: Modifier,
    val changed: Int,
    val changedFlags: Int,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Kind 0 treats both values as () -> Unit callbacks. Any other kind needs first to be a
        // BankItemList and second a one-argument callback, and p2 is unused in both cases.
        when (kind) {
            0 -> InternetDetailsSupportButtons(
                (first as () -> Unit),
                (second as () -> Unit),
                modifier,
                p1,
                a_2.o(changed or 1),
                changedFlags
            )

            else -> ContractsCard(
                a_2.o(changed or 1),
                changedFlags,
                p1,
                modifier,
                (second as (Any?) -> Unit),
                first as BankItemList
            )
        }
    }
}
