/*
 * Presentation event for cross-sell offers, imported under the et package.
 */
package et

typealias CrossSellOffersEvent = app.presentation.model.CrossSellOffersEvent
