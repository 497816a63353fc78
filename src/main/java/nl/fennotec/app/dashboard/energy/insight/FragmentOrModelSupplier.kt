/*
 * Lazily produces one of two unrelated values from a held target; an integer selector fixed at
 * construction picks the branch.
 */
package nl.fennotec.app.dashboard.energy.insight

import androidx.compose.runtime.r1_2
import nl.fennotec.app.presentation.dashboard.allinone.voip.packages.VoipPackagesViewModel

class FragmentOrModelSupplier<T>(val selector: Int, val target: T) : Function0<Any?> {
    // Selector 0 wraps an EnergyInsightFragment, any other value a VoipPackagesViewModel
    override fun invoke(): Any? {
        when (this.selector) {
            0 -> {
                // A target that is not an EnergyInsightFragment throws here.
                val target = this.target as EnergyInsightFragment
                return EnergyInsightNavigator(target)
            }

            else -> {
                val target = this.target as VoipPackagesViewModel
                // The fetch is started before the state is passed on, so every invoke starts a new
                // fetch.
                target.fetchVoipPackages()
                return r1_2.c(target.state)
            }
        }
    }
}
