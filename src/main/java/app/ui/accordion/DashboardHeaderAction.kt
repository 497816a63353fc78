package app.ui.accordion

import androidx.compose.runtime.MutableState
import nl.fennotec.app.presentation.dashboard.header.DashboardHeaderViewModel

class DashboardHeaderAction(private val index: Int, private val target: Any) : Function0<Any> {
    // Index 0 toggles the expanded state held in target; any other index builds the header from the view model.
    override fun invoke(): Any {
        return when (index) {
            0 -> {
                // Unchecked cast: index 0 must always be paired with a MutableState<Boolean>
                // target, or this throws at runtime.
                val isExpanded = target as MutableState<Boolean>
                isExpanded.value = !isExpanded.value
                Unit
            }
            else -> {
                // Every nonzero index expects a DashboardHeaderViewModel target; any other type
                // fails the cast.
                DashboardHeaderViewModel.buildDashboardHeader(target as DashboardHeaderViewModel)
            }
        }
    }
}
