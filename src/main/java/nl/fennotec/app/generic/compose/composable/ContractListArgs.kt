/*
 * Invoking runs one of two actions picked by kind. With 0 it calls an optional callback and
 * returns Unit. With any other value it reads the fragment's product type and returns the result
 * of a_2.p on a ContractListParams holding it.
 */
package nl.fennotec.app.generic.compose.composable

import android.os.Build
import contractui.ContractsNavArgs as ContractListParams
import nl.fennotec.app.dashboard.energy.costs.getProductType
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.more.contract.ContractListFragment
import p9.a_2

class ContractListArgs(kind: Int, source: Any?) : () -> Any? {
    val kind = kind
    val source = source
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val source = source as (() -> Unit)?
                source?.invoke()
                Unit
            }
            else -> {
                val source = source as ContractListFragment
                val productType = source.arguments?.let {
                    // A missing product type throws with "Required value was null."; SDK 33 and up
                    // read it through getProductType.
                    requireNotNull(
                        if (Build.VERSION.SDK_INT >= 33)
                            it.getProductType()
                        else
                            it.getSerializable("productType") as? ProductType
                    ) { "Required value was null." } as ProductType
                } as ProductType
                a_2.p(ContractListParams(productType))
            }
        }
    }
}
