/*
 * Four destinations with no data; only OpenAboutApp is tied to a user tap.
 */
package nl.fennotec.app.presentation.splash

/**
 * Where the splash screen goes next; SplashActivity turns each action into one intent.
 */
enum class SplashNavigationAction {
    OpenMain,
    OpenLanding,
    OpenOnboarding,

    /** Sent when the logo is tapped: opens the "about the app" content page. */
    OpenAboutApp,
}
