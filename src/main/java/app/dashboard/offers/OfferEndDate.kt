/*
 * An offer's end date is either standard or a custom end date string.
 */
package app.dashboard.offers

sealed interface OfferEndDate {
    data object Standard : OfferEndDate
    data class Custom(
        val endDate: String,
    ) : OfferEndDate
}
