/*
 * The declared order fixes the ordinals: Loading is 0 and Error is 1.
 */
package dashboard2

/** The state of an order being made, as its screen's snackbar shows it: in progress, or failed. */
enum class OrderState {
    Loading,
    Error,
}
