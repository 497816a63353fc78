/*
 * Describes a chart day by its date and the bar's range, with derived flags for graphs and
 * sorting.
 */
package energy4

import java.math.BigDecimal
import org.joda.time.LocalDate

/**
 * One day's figures in an energy chart (usage, costs or dynamic-contract volumes): the range its
 * bar spans and whether it has any amount at all.
 */
interface UsageItem {
    val date: LocalDate
    val hasAmount: Boolean
    val maxAmount: BigDecimal
    /**
     * Bottom of the bar; maxAmount is its top.
     */
    val minAmount: BigDecimal
    /** [hasAmount] under the name the insight graphs read it by. */
    val hasActualAmount: Boolean get() = hasAmount
    /** Items sort by the top of their bar. */
    val sortKey: BigDecimal get() = maxAmount
}
