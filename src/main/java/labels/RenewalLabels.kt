/*
 * Holds only read-only string properties, so an implementation may return fixed texts or look each
 * one up from resources on every read.
 */
package labels

/** The row and title labels of the renewal tariffs, one per cost the tariffs list shows. */
interface RenewalLabels {
    val currentTitle: String
    val newTitle: String
    val supplyLabel: String
    val offPeakSupplyLabel: String
    val offPeakSupplyRateLabel: String
    val taxLabel: String
    val odeLabel: String
    val fixedSupplyLabel: String
    val taxReductionLabel: String
    val transportLabel: String
    val totalLabel: String
    val newTotalLabel: String
    val gasSupplyLabel: String
    val gasOffPeakLabel: String
    val gasTariffLabel: String
}
