/*
 * Signals that a step needed a logged-in device, but there was none.
 */
package nl.fennotec.app.domain.account.error

class NotLoggedInException : Exception("Device is not logged in, while it should be")
