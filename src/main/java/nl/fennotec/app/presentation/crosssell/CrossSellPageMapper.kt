package nl.fennotec.app.presentation.crosssell

/**
 * Dependency of CrossSellViewModel for building cross-sell page models; the view model builds
 * CrossSellPageUiModel itself from the offer and the page.
 */
internal class CrossSellPageMapper
