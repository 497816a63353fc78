/*
 * Callback with three variants: it turns allocation on through the dashboard's view model, wraps a
 * details activity in a holder, or shows a confirm sheet with fixed values from the debug
 * activity.
 */
package nl.fennotec.app.dashboard.energy

import allinone.confirm.compose.AllInOneConfirmSheet
import androidx.fragment.app.FragmentActivity
import nl.fennotec.app.R
import nl.fennotec.app.dashboard.energy.free.TelnoRaActivityHolder
import nl.fennotec.app.dashboard.energy.free.TelnoRaDetailsActivity
import nl.fennotec.app.debug.DebugActivity
import nl.fennotec.app.presentation.dashboard.allinone.confirm.model.AllInOneConfirmUIModel

// Several small callbacks share this class; [index] selects which one runs.
class EnergyDashboardNavigationAction(
    @JvmField val index: Int,
    @JvmField val captured: Any?
) : () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            0 -> {
                val fragment = captured as EnergyDashboardFragment
                fragment.viewModel.turnOnAllocation()
                // Branches that only cause side effects return Unit, because the function type
                // needs a value from every case.
                Unit
            }
            1 -> TelnoRaActivityHolder(captured as TelnoRaDetailsActivity)
            else -> {
                val activity: FragmentActivity = captured as DebugActivity
                // The sheet takes a text resource, a model built from literal values and a flag.
                // It is shown under the tag "debug" in the activity's support fragment manager.
                AllInOneConfirmSheet.newInstance(
                    R.string.all_in_one_closed_dashboard_cross_sell_loading_failed_text,
                    AllInOneConfirmUIModel(
                        "id-1",
                        false,
                        "Title",
                        "Subtitle",
                        "\$7",
                        listOf("1", "2", "3"),
                        false,
                        "Confirm",
                        "VOIP"
                    ),
                    true
                ).show(activity.supportFragmentManager, "debug")
                Unit
            }
        }
    }
}
