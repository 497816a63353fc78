/*
 * One insight bar with date and usage text, an optional percentage label and a Float width
 * fraction.
 */
package energy3

data class TelnoRaInsightBarUIModel(
	val date: String,
	val widthFraction: Float,
	val percentage: String?,
	val usage: String
)
