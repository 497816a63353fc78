/*
 * One invoke body serves three callbacks, chosen by selector. Selector 0 stores a layout's size
 * into a MutableState. Selector 1 draws every bar of a BarLayout together with its X-axis label.
 * Any other value pushes a ChatBotUiModel into a ChatBotWebView. Both capturedValue and the
 * argument are cast according to selector, so pairing a selector with the wrong types throws
 * ClassCastException on the first call.
 */
package nl.fennotec.app.dashboard.energy.costs

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.e0_2
import androidx.compose.ui.unit.IntSize
import chat.ChatBotUiModel
import energy.insightgraph.BarLayout
import nl.fennotec.app.support.chatbot.web.ChatBotWebView

// Shared lambda body; the selector picks which captured action runs
class DispatchingLambda(
    val selector: Int,
    val capturedValue: Any?,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (selector) {
            0 -> {
                // Every call overwrites the stored size with the current pixel size of the
                // coordinates, so readers of the state see the most recent measurement.
                val canvasSize = capturedValue as MutableState<IntSize>
                val coordinates = p1 as LayoutCoordinates
                canvasSize.value = coordinates.size
            }
            1 -> {
                val stateS = capturedValue as BarLayout
                val drawScope = p1 as DrawScope
                // Bars are drawn in list order. Within each bar the expected bar is painted first,
                // then electricity, then gas, so later paths cover earlier ones where they
                // overlap, and the label comes last, on top.
                stateS.bars.forEach { gasItem ->
                    drawScope.drawPath(
                        path = gasItem.expectedBarPath,
                        color = stateS.config.expectedBarColor,
                    )
                    // Each outlier path is optional: a null one is skipped, and an existing one is
                    // filled with the same colour as the bar it belongs to.
                    gasItem.expectedBarOutlierPath?.let {
                        drawScope.drawPath(
                            path = it,
                            color = stateS.config.expectedBarColor,
                        )
                    }

                    // Draw main electricity bar
                    drawScope.drawPath(
                        path = gasItem.electricityBarPath,
                        color = gasItem.electricityBarColor,
                    )
                    gasItem.electricityBarOutlierPath?.let {
                        drawScope.drawPath(
                            path = it,
                            color = gasItem.electricityBarColor,
                        )
                    }

                    // Draw main gas bar
                    drawScope.drawPath(
                        path = gasItem.gasBarPath,
                        color = gasItem.gasBarColor,
                    )
                    gasItem.gasBarOutlierPath?.let {
                        drawScope.drawPath(
                            path = it,
                            color = gasItem.gasBarColor,
                        )
                    }

                    // Draw X-axis label
                    e0_2.d(
                        drawScope,
                        gasItem.xLabelTextLayoutResult,
                        gasItem.xLabelTopLeftOffset,
                    )
                }
            }
            else -> {
                val it = capturedValue as ChatBotUiModel
                val chatBotWebView = p1 as ChatBotWebView

                // The model is reassigned on every call, so the view always holds the model
                // captured in this lambda.
                chatBotWebView.chatBotUiModel = it
            }
        }
    }
}
