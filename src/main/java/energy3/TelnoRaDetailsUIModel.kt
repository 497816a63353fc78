/*
 * Pairs a nullable campaign model with an insight state that is never null.
 */
package energy3

data class TelnoRaDetailsUIModel(
	val campaignUIModel: EnergyCampaignUIModel?,
	val insightUIModel: InsightUIState
)
