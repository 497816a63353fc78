/*
 * A fun interface, so callers can pass a plain lambda as the provider.
 */
package dashboard.confirm

/** Provides the data a confirmation works on. */
fun interface ConfirmDataProvider {
    fun getData(): Any?
}
