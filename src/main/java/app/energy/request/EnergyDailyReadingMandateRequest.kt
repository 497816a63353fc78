package app.energy.request

import ff.b_2

/** Grants or withdraws the daily meter readings permission of an energy contract. */
data class EnergyDailyReadingMandateRequest(
    @field:b_2("contractId") private val contractId: Int,
    @field:b_2("isSubscribing") private val isSubscribing: Boolean,
)
