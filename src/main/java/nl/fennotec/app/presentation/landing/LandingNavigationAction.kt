/*
 * Carries no arguments; each constant alone decides the destination.
 */
package nl.fennotec.app.presentation.landing

/** Screens the logged-out landing screen can open. */
enum class LandingNavigationAction {
    OpenLogin,

    /** The "about the app" information page. */
    OpenInformation,
}
