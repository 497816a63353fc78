package nl.fennotec.app.domain.generic

/**
 * Reports at start whether the app is freshly installed; the application sets it through
 * [LoadingState.setLoading] (install.InstallStateAdapter stores it as the freshly-installed flag).
 */
typealias InstallStateReporter = LoadingState
