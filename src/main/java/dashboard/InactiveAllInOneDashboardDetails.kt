/*
 * Bundles an expected start and end date with optional internet speed details.
 */
package dashboard

import nl.fennotec.app.domain.product.allinone.model.inactivedashboard.InternetSpeedDetails
import org.joda.time.LocalDate

data class InactiveAllInOneDashboardDetails(
    val expectedStart: LocalDate,
    val expectedEnd: LocalDate,
    val internet: InternetSpeedDetails?,
)
