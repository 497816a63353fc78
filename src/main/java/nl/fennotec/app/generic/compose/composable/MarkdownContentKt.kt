/*
 * Renders a markdown string in a Compose Column by parsing it into Android views and hosting them
 * in a vertical LinearLayout through AndroidView.
 */
package nl.fennotec.app.generic.compose.composable

import android.view.View
import android.widget.LinearLayout
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.jalsanix.markymark.MarkyMark

@Composable
fun Markdown(item: String, modifier: Modifier = Modifier, markyMark: MarkyMark<View>) {
    // Parsing reruns only when item changes; passing a different markyMark with the same item
    // keeps the old views.
    val viewOrChart = remember(item) { markyMark.parseMarkdown(item) }

    Column(modifier) {
        AndroidView(factory = { context ->
            LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                // The factory adds the views once, and update then clears the layout and adds them
                // again.
                viewOrChart.forEach { addView(it) }
            }
        }, update = { layout ->
            // re-attach the parsed markdown views
            layout.removeAllViews()
            viewOrChart.forEach { layout.addView(it) }
        })
    }
}
