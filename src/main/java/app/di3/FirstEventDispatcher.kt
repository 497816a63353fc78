/*
 * Function object that calls onFirstEvent on the UiEventHandler it receives.
 */
package app.di3

internal class FirstEventDispatcher : (UiEventHandler) -> Unit {
    override operator fun invoke(h: UiEventHandler) {
        h.onFirstEvent()
    }
}
