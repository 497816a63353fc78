/*
 * Lets this package use the presentation model's CrossSellOffersEvent under a local name.
 */
package crossselldata

typealias CrossSellOffersEvent = app.presentation.model.CrossSellOffersEvent
