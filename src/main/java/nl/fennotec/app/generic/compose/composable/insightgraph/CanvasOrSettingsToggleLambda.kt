/*
 * Bundles two unrelated jobs into one function object, picked by kind: drawing a graph's y-axis
 * lines and labels on a canvas, or handling a notification switch in settings. The argument must
 * be a DrawScope for drawing and a Boolean otherwise, with a matching GraphLayout or
 * SettingsViewModel captured, or a cast fails.
 */
package nl.fennotec.app.generic.compose.composable.insightgraph

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.drawText
import energy.insightgraph.GraphLayout
import nl.fennotec.app.presentation.more.settings.SettingsEventSecond
import nl.fennotec.app.presentation.more.settings.SettingsViewModel
import notifications.NotificationSettingsState

// kind 0 draws the y-axis lines and labels of a graph; any other kind handles the notification toggle.
class CanvasOrSettingsToggleLambda(
    val kind: Int,
    val captured: Any?
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val coreState = captured as GraphLayout
                with(p1 as DrawScope) {
                    // Each bar item draws its line first and then its label, so the label sits on
                    // top of the line.
                    coreState.barItems.forEach { item ->
                        drawLine(
                            color = coreState.config.yAxisLineColor,
                            start = item.lineStartOffset,
                            end = item.lineEndOffset,
                            strokeWidth = coreState.yAxisStroke
                        )
                        drawText(
                            item.yLabelTextLayoutResult,
                            topLeft = item.yLabelTopLeftOffset
                        )
                    }
                    drawText(coreState.yUnitLayout, topLeft = coreState.yUnitOffset)
                }
            }

            else -> {
                val model = captured as SettingsViewModel
                val enabled = p1 as Boolean
                val notificationSettingsState = model.notificationsEnabledState

                // True does not switch notifications on; it flips the current
                // compositionScopedEnabled, and nothing happens while the state value is null.
                if (enabled) {
                    val newState = notificationSettingsState.value
                    if (newState != null) {
                        model.handleNotificationToggle(!newState.compositionScopedEnabled)
                    }
                } else {

                    model.events.sendEvent(SettingsEventSecond())

                    // The state becomes a disabled, non-loading NotificationSettingsState only
                    // when getNotificationState() has a value; otherwise it is set to null.
                    notificationSettingsState.value = model.getNotificationState().value?.let {
                        NotificationSettingsState(
                            compositionScopedEnabled = enabled,
                            loading = false
                        )
                    }
                }
            }
        }
    }
}
