/*
 * Immutable value holding the payment URL, transaction id and amount of one mobile order.
 */
package mobile

data class MobileOrder(val paymentUrl: String, val transactionId: String, val paymentAmount: Double)
