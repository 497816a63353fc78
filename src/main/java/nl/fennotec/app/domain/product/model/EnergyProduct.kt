/*
 * Models an energy contract and derives its renewal, free-energy and support-landing views from
 * the stored fields. isTelnoRa, isTelnoRaProduct, isOnProposition and requiresAllocation all
 * reduce to propositionType being SummerTelnoRa, so a null or Regular proposition answers false to
 * all four. pendingChange prefers moveFromId: with both a move id and a renewal id set, it returns
 * the move id. A renewalOfId with wasRenewedFromTelnoRa false is an active renewal. With that flag
 * true it is a silent renewal instead.
 */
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

    /** A free-energy ("TelnoRa") contract: the summer proposition with free hours. */
    fun isTelnoRa(): Boolean = propositionType == PropositionType.SummerTelnoRa

    /** [isTelnoRa], as the settings read it. */
    val isTelnoRaProduct: Boolean get() = isTelnoRa()

    /** On a proposition of its own (free energy), whose dashboard the customer can choose. */
    fun isOnProposition(): Boolean = isTelnoRa()

    /** Free energy needs the grid operator's hourly readings, so the allocation permission. */
    fun requiresAllocation(): Boolean = isTelnoRa()

    /** Renewed on its own after a free-energy summer ended. */
    val isSilentRenewal: Boolean get() = wasRenewedFromTelnoRa

    /** Renewed by the customer: it continues an earlier contract. */
    val isActiveRenewal: Boolean get() = renewalOfId != null && !wasRenewedFromTelnoRa

    /** The move or renewal this contract waits on before it supplies, if any. */
    val pendingChange: String? get() = moveFromId ?: renewalOfId

    /** The support landing's kind of contract: fixed price or variable (this model holds no ended contracts). */
    val type: Type get() = if (contractType == ContractType.Fixed) Type.FIXED_PRICE else Type.VARIABLE

    /**
     * type gives FIXED_PRICE only for Fixed; Variable, Dynamic and a null contractType all give
     * VARIABLE.
     */
    enum class Type { FIXED_PRICE, VARIABLE, TERMINATED }

    /**
     * Only Active counts as in service for Product.isActive; GoingToSupply and InCoolDown do not.
     */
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

    /**
     * connectionTypes is a set, so a contract holds each type at most once: electricity, gas or
     * both.
     */
    enum class EnergyConnectionType {
        Electricity,
        Gas,
    }
}
