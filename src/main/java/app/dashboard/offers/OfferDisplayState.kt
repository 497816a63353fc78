/*
 * Either hides the renewal card or shows it with its offer.
 */
package app.dashboard.offers

sealed interface OfferDisplayState {
    data object Hidden : OfferDisplayState

    data class Shown(val offer: RenewalCardOffer) : OfferDisplayState
}
