/*
 * Produces a value chosen by kind: a CrossSellFragmentHolder for a CrossSellFragment, Koin
 * parameters wrapping DashboardArgs for a DashboardFragment, Unit after calling C().d() on a
 * LicensesActivity, or the result of reload on a PaymentStatusViewModel.
 */
package nl.fennotec.app.crosssell

import android.os.Build
import androidx.activity.C
import androidx.activity.d
import nl.fennotec.app.dashboard.navigation.DashboardFragment
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.licenses.LicensesActivity
import nl.fennotec.app.presentation.dashboard.DashboardArgs
import nl.fennotec.app.presentation.dashboard.mobile.paymentstatus.PaymentStatusViewModel
import org.koin.core.parameter.parametersOf

/**
 * Supplies one of several values, chosen by [kind], from [receiver].
 */
class CrossSellSwitchSupplier(
    val kind: Int,
    val receiver: Any,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> CrossSellFragmentHolder(receiver as CrossSellFragment)
        1 -> {
            val fragment = receiver as DashboardFragment
            // productType is null when arguments are missing, the key is absent or the value is
            // not a ProductType; there is no requireNotNull here, so DashboardArgs receives null.
            val productType = fragment.arguments?.let { bundle ->
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getSerializable("productType", ProductType::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getSerializable("productType") as? ProductType
                }
            }
            parametersOf(DashboardArgs(productType))
        }
        2 -> {
            (receiver as LicensesActivity).C().d()
            Unit
        }
        else -> (receiver as PaymentStatusViewModel).reload()
    }
}
