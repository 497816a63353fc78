package app.dashboard.offers

/** The cross-sell header model under the name the offers list uses; one class with ...UIModel. */
typealias DashboardCrossSellOfferHeaderUiModel = DashboardCrossSellOfferHeaderUIModel
