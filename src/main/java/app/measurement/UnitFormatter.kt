/*
 * Contract for turning a backend value and its unit into display text.
 */
package app.measurement

/**
 * Formats a value read from the backend together with its unit for display; null when it has no
 * display form.
 */
interface UnitFormatter {
    fun format(value: String?, unit: String?): String?
}
