/*
 * Names the three positions where a swipeable top banner can rest.
 */
package nl.fennotec.app.taldezo.banner

/**
 * Where a swipeable top banner rests: in place, or swiped off to the left or right.
 */
enum class BannerState {
    Visible,
    DismissedLeft,
    DismissedRight,
}
