/*
 * Presentation event for a discount amount, imported under the et package.
 */
package et

typealias DiscountAmountEvent = app.presentation.model.DiscountAmountEvent
