/*
 * Replays one AllInOneDashboardScreen call with the navigator, both view models and the modifier
 * it captured, ignoring the flags it is invoked with.
 */
package nl.fennotec.app.dashboard.allinone

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import nl.fennotec.app.presentation.dashboard.allinone.AllInOneDashboardViewModel
import nl.fennotec.app.presentation.dashboard.header.DashboardHeaderViewModel

// Restarts AllInOneDashboardScreen with the captured arguments.
class AllInOneDashboardScreenLambda(
    val navigator: AllInOneDashboardFragmentHolder,
    val viewModel: AllInOneDashboardViewModel,
    val headerViewModel: DashboardHeaderViewModel,
    val modifier: Modifier?,
    val changed: Int,
    val changed1: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // changed gets bit 1 forced on before a_2.o, so 2 becomes 3. changed1 is passed unchanged.
        AllInOneDashboardScreen(
            navigator,
            viewModel,
            headerViewModel,
            modifier,
            composer,
            androidx.compose.foundation.a_2.o(changed or 1),
            changed1
        )
    }
}
