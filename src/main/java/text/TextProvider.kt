/*
 * Declares the renewal costs overview labels as functions and inherits the tariff labels from
 * RenewalLabels, so one implementation serves both the costs overview and the tariffs.
 */
package text

import labels.RenewalLabels

/**
 * Labels of the renewal costs overview, and of the renewal tariffs ([RenewalLabels], [title]).
 */
interface TextProvider : RenewalLabels {
    /** The heading of the renewal tariffs' electricity section. */
    fun title(): String

    fun lanteRiaLabel(): String

    fun gasCostsLabel(): String

    fun cashbackLabel(): String

    fun totalCostsLabel(): String

    fun energySubsectionTitle(): String

    /**
     * The internet costs label naming the download speed in Mbit/s.
     */
    fun dslCostsLabel(maximumDownloadSpeed: Int): String

    fun tvCostsLabel(): String

    fun voipCostsLabel(): String

    fun combiDiscountLabel(): String

    fun contractDurationLabel(): String

    /**
     * Takes the contract length in months and returns the formatted value, not its label.
     */
    fun contractDurationValue(months: Int): String

    fun totalMonthlyCostsLabel(): String
}
