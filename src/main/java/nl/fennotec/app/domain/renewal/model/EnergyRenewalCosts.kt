/*
 * Holds a serializable breakdown of energy renewal costs: tariffs are BigDecimal cents, so
 * fractions of a cent survive, while charged amounts are whole cents in Long.
 */
package nl.fennotec.app.domain.renewal.model

import java.io.Serializable
import java.math.BigDecimal

/**
 * The off-peak fields and the tax reduction are nullable; every other component is always present.
 */
data class EnergyRenewalCosts(
    val tariffCents: BigDecimal,
    val offPeakTariffCents: BigDecimal?,
    val fixedSupplyCostsCents: Long,
    val supplyCostsCents: Long,
    val offPeakSupplyCostsCents: Long?,
    val supplyTariffCents: BigDecimal,
    val offPeakSupplyTariffCents: BigDecimal?,
    val supplyQuantity: Long,
    val offPeakSupplyQuantity: Long?,
    val taxCents: Long,
    val taxTariffCents: BigDecimal,
    val taxQuantity: Long,
    val odeCents: Long,
    val odeTariffCents: BigDecimal,
    val odeQuantity: Long,
    val taxReductionCents: Long?,
    val transportCostsCents: Long,
    val totalCostsCents: Long,
) : Serializable
