/*
 * Models the dashboard as one of four states. Each state carries the active product plus the data
 * it needs: a start date, the cost details, or an end date.
 */
package app.dashboard

import nl.fennotec.app.domain.product.model.AllInOneProduct
import org.joda.time.LocalDate

sealed interface DashboardState {
  /**
   * Every state carries this, so callers can read the product without first matching on the state.
   */
  abstract val activeProduct: AllInOneProduct

  data class NotActivatedDashboard(
    override val activeProduct: AllInOneProduct,
    val startDate: LocalDate,
  ) : DashboardState

  data class ActiveDashboard(
    override val activeProduct: AllInOneProduct,
    val details: AllInOneDashboardDetails,
  ) : DashboardState

  data class ClosedDashboard(
    override val activeProduct: AllInOneProduct,
    val endDate: LocalDate,
  ) : DashboardState

  data class CancelledDashboard(
    override val activeProduct: AllInOneProduct,
    val endDate: LocalDate,
  ) : DashboardState
}
