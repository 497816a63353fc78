/*
 * Builds one of four values chosen by the dependency index, casting the untyped instance to what
 * each branch needs.
 */
package nl.fennotec.app.dashboard.allinone.tv.packages

import insight.EnergyInsightParameters
import nl.fennotec.app.dashboard.energy.insight.EnergyInsightFragment
import nl.fennotec.app.presentation.dashboard.discount.CombinedDiscountViewModel
import org.koin.core.parameter.parametersOf

// Shared initializer; the index selects which value is produced.
internal class TvPackagesDependencyLambda(
    private val dependency: Int,
    private val instance: Any?,
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (dependency) {
            0 -> TvPackagesContext(instance as TvPackagesActivity)
            1 -> {
                // Index 1 passes the fragment's SHOW_PRICE_CAP_ARG flag as Koin parameters, using
                // false when the arguments or the key are absent.
                val fragment = instance as EnergyInsightFragment
                parametersOf(
                    EnergyInsightParameters(
                        fragment.arguments?.getBoolean("SHOW_PRICE_CAP_ARG") ?: false
                    )
                )
            }
            // Index 2 wraps a String, and any index above 2 falls to the discount branch.
            2 -> parametersOf(instance as String)
            else -> CombinedDiscountViewModel.createState(instance as CombinedDiscountViewModel)
        }
    }
}
