package app.crosssell4

/** The cross-sell page model under the name its screens use; one class with CrossSellPageUIModel. */
typealias CrossSellPageUiModel = CrossSellPageUIModel
