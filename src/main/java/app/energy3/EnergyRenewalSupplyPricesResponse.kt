package app.energy3

// "supplyPrices"
data class EnergyRenewalSupplyPricesResponse(
  @ff.b_2("peakBracket1")
  val peakBracket1: TaxedAmountResponse,
  @ff.b_2("peakBracket2")
  val peakBracket2: TaxedAmountResponse?,       // nullable
  @ff.b_2("peakBracket3")
  val peakBracket3: TaxedAmountResponse?,       // nullable
  @ff.b_2("offPeakBracket1")
  val offPeakBracket1: TaxedAmountResponse?,
  @ff.b_2("offPeakBracket2")
  val offPeakBracket2: TaxedAmountResponse?,
  @ff.b_2("offPeakBracket3")
  val offPeakBracket3: TaxedAmountResponse?
)
