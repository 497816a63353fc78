/*
 * Stores the title, subtitle, painter, tint and modifier for one IconTitleRow call and repeats
 * that call each time invoke gets a Composer. Its Int argument is not used.
 */
package app.ui.accordion

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

class TitledPainterContent(
    private val title: String,
    private val modifier: Modifier,
    private val subtitle: String,
    private val painter: Painter,
    private val tint: Long,
    private val changed: Int,
    private val flags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, unused: Int) {
        // changed is or-ed with 1 before a_2.o, and flags passes through as stored.
        IconTitleRow(
            title = title,
            modifier = modifier,
            subtitle = subtitle,
            painter = painter,
            tint = tint,
            composer = composer,
            changed = a_2.o(changed or 1),
            flags
        )
    }
}
