/*
 * Stores every argument of one ProductTypeRow call, namely the message type, date text, progress
 * flag, modifier and flags. It replays that call when invoked with a composer, ignores the
 * incoming changed value and passes changedFlags with its lowest bit set through a_2.o.
 */
package nl.fennotec.app.timeline.view

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import nl.fennotec.app.domain.timeline.model.TimelineMessageType

class TimelineMessageLambda(
    val type: TimelineMessageType,
    val date: String,
    val inProgress: Boolean,
    val modifier: Modifier,
    val changedFlags: Int,
    val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        ProductTypeRow(
            type,
            date,
            inProgress,
            modifier,
            composer,
            a_2.o(changedFlags or 1),
            defaultFlags
        )
    }
}
