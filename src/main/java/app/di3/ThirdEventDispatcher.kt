/*
 * Function object that calls onThirdEvent on the UiEventHandler it receives.
 */
package app.di3

class ThirdEventDispatcher : (UiEventHandler) -> Unit {

    override operator fun invoke(h: UiEventHandler) {
        h.onThirdEvent()
    }
}
