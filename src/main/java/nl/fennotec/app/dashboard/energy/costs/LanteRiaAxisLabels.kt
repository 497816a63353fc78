/*
 * Formats a count as an x-axis label for the costs graph by inserting it into the week-unit
 * resource string through Context.getString.
 */
package nl.fennotec.app.dashboard.energy.costs

import android.content.Context
import nl.fennotec.app.R
import nl.fennotec.app.presentation.dashboard.energy.costs.CostsLabelFormatter

class LanteRiaAxisLabels(
    private val context: Context
) : CostsLabelFormatter {

    override fun formatLabel(count: String): String {
        return context.getString(R.string.energy_usage_graph_x_axis_unit_week, count)
    }
}
