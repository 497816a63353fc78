/*
 * Immutable, preformatted display strings for a campaign's months and times, plus a production
 * flag.
 */
package energy3

data class EnergyCampaignUIModel(
	val startMonth: String,
	val endMonth: String,
	val startTime: String,
	val endTime: String,
	val hasProduction: Boolean
)
