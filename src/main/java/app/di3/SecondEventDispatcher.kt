/*
 * Function object that calls onSecondEvent on the UiEventHandler it receives.
 */
package app.di3

internal class SecondEventDispatcher : (UiEventHandler) -> Unit {
    override operator fun invoke(h: UiEventHandler) {
        h.onSecondEvent()
    }
}
