/*
 * Maps each Contract to whatever l0_2.e returns for it, typed as Any.
 */
package nl.fennotec.app.more.contract

import androidx.collection.l0_2
import contracts.Contract

class ContractSetMapper : (Contract) -> Any {

    override fun invoke(contract: Contract): Any {
        return l0_2.e(contract)
    }
}
