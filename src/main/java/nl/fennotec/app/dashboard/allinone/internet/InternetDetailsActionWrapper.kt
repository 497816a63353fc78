/*
 * Adapts one of two composables to a (Composer, Int) function: kind picks which one runs, and
 * first is cast to the type that composable expects.
 */
package nl.fennotec.app.dashboard.allinone.internet

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import nl.fennotec.app.more.contract.ContractInfoCard
import app.overview.ContractsOverviewModel

class InternetDetailsActionWrapper(
    val first: Any,
    val modifier: Modifier,
    val changed: Int,
    val changedFlags: Int,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // The p2 argument is ignored: changed always gets its lowest bit set before a_2.o. If
        // first has the wrong type for kind, the cast throws.
        when (kind) {
            0 -> InternetDetailsIconButton(
                a_2.o(changed or 1),
                changedFlags, p1, modifier,
                (first as () -> Unit)
            )
            else -> ContractInfoCard(
                first as ContractsOverviewModel.AllInOneContractsOverviewUIModel.ContractDetailsCard,
                modifier,
                p1,
                a_2.o(changed or 1),
                changedFlags
            )
        }
    }
}
