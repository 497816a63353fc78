/*
 * Keeps the arguments of one ExpandableSection call, so that invoking it with a Composer repeats
 * that call. The Int passed to invoke is ignored.
 */
package app.ui.accordion

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.insight.ui.InsightDetailsItem

class ItemUiModelContent(
    private val itemUiModel: InsightDetailsItem,
    private val color: Long,
    private val modifier: Modifier,
    private val changed: Int,
    private val flags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, unused: Int) {
        // changed always reaches ExpandableSection with bit 0 set, through a_2.o. flags is passed
        // as stored.
        ExpandableSection(
            item = itemUiModel,
            color = color,
            modifier = modifier,
            composer = composer,
            changed = a_2.o(changed or 1),
            flags
        )
    }
}
