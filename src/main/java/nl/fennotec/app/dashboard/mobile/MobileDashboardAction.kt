/*
 * Packs three unrelated deferred actions into one function object, and arity picks the branch. 0
 * wraps a MobileDashboardFragment in a MobileDashboardFragmentHolder. 1 passes a new
 * SweaterCampaignDialogFragment to G0 with the DebugActivity's supportFragmentManager and the tag
 * "debug", then returns Unit. Any other value returns Koin parameters holding a
 * ProductPickerDialogFragment's product type.
 */
package nl.fennotec.app.dashboard.mobile

import androidx.fragment.app.G0
import nl.fennotec.app.dashboard.energy.view.sweater.SweaterCampaignDialogFragment
import nl.fennotec.app.debug.DebugActivity
import nl.fennotec.app.picker.ProductPickerDialogFragment
import org.koin.core.parameter.parametersOf

/**
 * target is cast to the type its branch expects, so a target that does not match arity throws
 * ClassCastException on invoke.
 */
class MobileDashboardAction(val arity: Int, val target: Any) : () -> Any? {
    override fun invoke(): Any? {
        return if (arity != 0) {
            if (arity != 1) {
                val fragment = target as ProductPickerDialogFragment
                parametersOf(fragment.getProductType())
            } else {
                val activity = target as DebugActivity
                SweaterCampaignDialogFragment().G0(activity.supportFragmentManager, "debug")
                Unit
            }
        } else {
            val fragment = target as MobileDashboardFragment
            MobileDashboardFragmentHolder(fragment)
        }
    }

}
