package nl.fennotec.app.presentation.generic.analytics

/**
 * Screens reported to analytics; the constant's name is the screen name that is sent.
 */
enum class Screen {
    Splash,
    Landing,
    Login,
    HomeMobileSim,
    HomeCombiDiscount,
}
