package nl.fennotec.app.domain.product.model

import nl.fennotec.app.domain.contactperson.model.Address
import nl.fennotec.app.domain.contactperson.model.ProductRole
import org.joda.time.DateTime

/**
 * An energy contract; contract and proposition type are null when the backend sends a value the
 * app does not know.
 */
data class EnergyProduct(
    override val identifier: ProductIdentifier,
    override val address: Address,
    val moveFromId: String?,
    val startDate: DateTime?,
    override val productRole: ProductRole,
    val isCombiContract: Boolean,
    val wasTelnoRa: Boolean,
    val wasRenewedFromTelnoRa: Boolean,
    val renewalOfId: String?,
    val status: Status,
    val contractType: ContractType?,
    val propositionType: PropositionType?,
    val connectionTypes: Set<EnergyConnectionType>,
) : Product {

    enum class Status {
        Active,
        GoingToSupply,
        InCoolDown,
    }

    enum class ContractType {
        Variable,
        Fixed,
        Dynamic,
    }

    enum class PropositionType {
        Regular,
        SummerTelnoRa,
    }

    enum class EnergyConnectionType {
        Electricity,
        Gas,
    }
}
