/*
 * Wraps one call to DrawGraphXAxisContent as a (Composer, Int) -> Unit, holding the call's
 * arguments as fields so it can be invoked later with a parent Composer.
 */
package nl.fennotec.app.generic.compose.composable.graph

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.chart2.BarChartLayout2
import app.chart2.YAxisConfig
import app.chart2.YAxisLayout

class GraphXAxisContent(
    val yAxisConfig: YAxisConfig,
    val yAxisState: YAxisLayout,
    val graphState: BarChartLayout2,
    val content: (DrawScope) -> Unit,
    val modifier: Modifier,
    val changed: Int,
    val changedDefault: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(parent: Composer, force: Int) {
        // The lowest bit of changed is set before it passes through a_2.o. The force parameter
        // goes unused, and changedDefault is forwarded unchanged.
        DrawGraphXAxisContent(yAxisConfig, yAxisState, graphState, content, modifier, parent, a_2.o(changed or 1), changedDefault)
    }
}
