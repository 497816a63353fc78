package text

/**
 * Labels of the renewal costs overview.
 */
interface TextProvider {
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

    fun contractDurationValue(months: Int): String

    fun totalMonthlyCostsLabel(): String
}
