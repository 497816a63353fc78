package nl.fennotec.app.presentation.more.contract

/** The contract list's texts and amount formatting under the name its view model uses. */
typealias ContractMapper = ContractPresenter

/** The contract list's analytics under the name its view model uses. */
typealias ScreenAnalyticsTracker = ContractDependencies
