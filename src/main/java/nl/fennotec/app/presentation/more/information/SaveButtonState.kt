/*
 * Three exclusive states of one button, with no data attached.
 */
package nl.fennotec.app.presentation.more.information

/** The customer information screen's save button: not shown, shown but not clickable, clickable. */
enum class SaveButtonState {
    HIDDEN,
    DISABLED,
    ENABLED,
}
