/*
 * Holds one renewal offer as an immutable value whose data-class equality compares every field.
 * Because it is Serializable, each non-null EnergyRenewalCosts must also be serializable, or Java
 * serialization throws NotSerializableException.
 */
package nl.fennotec.app.domain.renewal.model

import java.io.Serializable

/**
 * One energy renewal offer; amounts are whole cents, and the costs per fuel are null when the
 * offer has no quote for that fuel.
 */
data class EnergyRenewalOffer(
    val proposition: String,
    val externalReference: String,
    val isCustom: Boolean,
    val contractDuration: ContractDuration,
    val monthlyAmount: Long,
    val totalSaved: Long?,
    val costsGas: EnergyRenewalCosts?,
    val costsElectricity: EnergyRenewalCosts?,
    val cashback: Long?,
    val yearlyAmountIncludingCashback: Long,
) : Serializable {

    /**
     * Enum constants serialize by name, so renaming one breaks reading offers that were stored
     * earlier.
     */
    enum class ContractDuration {
        YEAR_1,
        YEAR_3,
        YEAR_5,
    }
}
