/*
 * Holds the text of an x-axis label; the secondary constructor builds that text from a date and a
 * time unit in the app locale.
 */
package app.insight.ui

import ku.AppLocales
import nl.fennotec.app.domain.product.energy.model.InsightTimeUnit
import org.joda.time.LocalDate

data class EnergyInsightXLabelUIModel(val text: String) {
    constructor(date: LocalDate, timeUnit: InsightTimeUnit) : this(
        when (timeUnit) {
            // The newline puts the abbreviated weekday above the two-digit day.
            InsightTimeUnit.DAY -> date.toString("E\ndd", AppLocales.locale)
            // Any dot in the abbreviated month name is removed.
            InsightTimeUnit.MONTH -> date.toString("MMM", AppLocales.locale).replace(".", "")
            InsightTimeUnit.YEAR -> date.toString("yyyy", AppLocales.locale)
        }
    )
}
