/*
 * Abstract FrameLayout that creates one ComposeView in init, attaches it as its only child, and
 * exposes it so content can be set on it.
 */
package app.compose.view

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

abstract class ComposeFrameLayout(context: Context) : FrameLayout(context, null, 0) {

    val composeView: ComposeView = ComposeView(context)

    init {
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
        addView(composeView)
        // Turning off clipping lets the Compose content draw past this layout's bounds.
        clipChildren = false
    }
}
