/*
 * Two stateless objects; a receiver only matches on which one it got.
 */
package loading

/** A screen's request to show or hide its progress message while it works (an order being made). */
sealed interface LoadingEvent {
    data object Show : LoadingEvent

    data object Hide : LoadingEvent
}
