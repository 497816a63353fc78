/*
 * One-off commands that the view model posts for the contact screen to carry out; only OpenUrl and
 * Call carry data.
 */
package viewmodel

/** What the contact screen does on the view model's word. */
sealed class SupportContactAction {
    data object StartChat : SupportContactAction()

    data object Close : SupportContactAction()

    data class OpenUrl(val url: String) : SupportContactAction()

    /** Opens the dialer with [number]. */
    data class Call(val number: String) : SupportContactAction()
}
