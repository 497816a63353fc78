/*
 * Contract for reading a flag's or setting's current value on demand.
 */
package app.measurement

/**
 * Supplies the current value of a measurement flag or setting.
 */
interface ValueSupplier<T> {
    fun get(): T
}
