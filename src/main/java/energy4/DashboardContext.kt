/*
 * Holds a contract's two mandate flags as given, with getters under other names.
 */
package energy4

/**
 * The permissions the customer gave for an energy contract: daily meter readings, and allocation
 * (the grid operator sharing the readings).
 */
data class DashboardContext(
    val hasDailyReadingsMandate: Boolean,
    val hasAllocationMandate: Boolean,
) {
    /** The mandates under the names the settings read them by. */
    val dailyReadingsEnabled get() = hasDailyReadingsMandate
    /**
     * Both getters read the flags directly, so the two names never disagree.
     */
    val allocationEnabled get() = hasAllocationMandate
}
