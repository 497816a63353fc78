/*
 * A closed set of five insight states where only Regular carries data, so a when over
 * InsightUIState can cover every case.
 */
package energy3

import collections.BankItemList

sealed interface InsightUIState {

	/**
	 * Amounts and percentages come as ready-made strings, and both bar lists hold the same bar
	 * model.
	 */
	data class Regular(
		val amountSaved: String,
		val percentage: String,
		val bars: BankItemList<TelnoRaInsightBarUIModel>,
		val expandableBars: BankItemList<TelnoRaInsightBarUIModel>
	) : InsightUIState

	data object Error : InsightUIState

	data object Empty : InsightUIState

	data object Unavailable : InsightUIState

	/** The details screen's placeholder while the insight loads. */
	data object Loading : InsightUIState
}
