/*
 * Five payment states, so a when over them must handle all five.
 */
package nl.fennotec.app.domain.product.mobile.model

/**
 * State of the payment of an extra data or credit order; any status the API reports outside the
 * first four is a Failure.
 */
enum class MobilePaymentStatus {
    Success,
    Open,
    Cancelled,
    Expired,
    Failure,
}
