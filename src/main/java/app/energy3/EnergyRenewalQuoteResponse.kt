/*
 * Holds one renewal quote for a connection, mostly as money values. Plain prices and charges use
 * TaxedAmountResponse. Supply, energy tax and ode lines use QuantityAmountResponse, which pairs an
 * amount and a price with a quantity. Energy tax and ode each carry a total plus up to five
 * numbered parts, and supply prices are split into peak and off-peak brackets.
 */
package app.energy3

/**
 * Callers can rely on non-null supply prices, yearly amount, peak supply, both totals, the first
 * energy tax and ode parts, and supply and transport standing charges. Identifying strings,
 * off-peak and monthly values, later parts and tax reduction may be null.
 */
data class EnergyRenewalQuoteResponse(
  @ff.b_2("ean")
  val ean: String?,
  @ff.b_2("productType")
  val productType: String?,
  @ff.b_2("profileCategory")
  val profileCategory: String?,
  @ff.b_2("physicalCapacity")
  val physicalCapacity: String?,

  @ff.b_2("supplyPrices")
  val supplyPrices: EnergyRenewalSupplyPricesResponse,

  @ff.b_2("yearlyAmount")
  val yearlyAmount: TaxedAmountResponse,

  @ff.b_2("monthlyInstallAmount")
  val monthlyInstallAmount: TaxedAmountResponse?,
  @ff.b_2("supplyPeak")
  val supplyPeak: QuantityAmountResponse,
  @ff.b_2("supplyOffPeak")
  val supplyOffPeak: QuantityAmountResponse?,

  @ff.b_2("energyTaxTotal")
  val energyTaxTotal: QuantityAmountResponse,
  @ff.b_2("energyTax1")
  val energyTax1: QuantityAmountResponse,
  @ff.b_2("energyTax2")
  val energyTax2: QuantityAmountResponse?,
  @ff.b_2("energyTax3")
  val energyTax3: QuantityAmountResponse?,
  @ff.b_2("energyTax4")
  val energyTax4: QuantityAmountResponse?,
  @ff.b_2("energyTax5")
  val energyTax5: QuantityAmountResponse?,
  @ff.b_2("odeTotal")
  val odeTotal: QuantityAmountResponse,
  @ff.b_2("ode1")
  val ode1: QuantityAmountResponse,
  @ff.b_2("ode2")
  val ode2: QuantityAmountResponse?,
  @ff.b_2("ode3")
  val ode3: QuantityAmountResponse?,
  @ff.b_2("ode4")
  val ode4: QuantityAmountResponse?,
  @ff.b_2("ode5")
  val ode5: QuantityAmountResponse?,

  @ff.b_2("standingChargesSupply")
  val standingChargesSupply: TaxedAmountResponse,
  @ff.b_2("standingChargesSupplyByMonth")
  val standingChargesSupplyByMonth: TaxedAmountResponse?,
  @ff.b_2("standingChargesTransport")
  val standingChargesTransport: TaxedAmountResponse,
  @ff.b_2("taxReduction")
  val taxReduction: TaxedAmountResponse?,
)
