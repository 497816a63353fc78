package app.energy.request

import ff.b_2

/** Sets the monthly (advance) amount of an energy contract, in whole euros. */
data class EnergyMonthlyAmountRequest(
    @field:b_2("contractId") private val contractId: Int,
    @field:b_2("monthlyAmount") private val monthlyAmount: Int,
)
