/*
 * Holds all the arguments of one AccordionHeader call: the title and body text, both colors, the
 * modifier, and the enabled and visible switches. It replays that call against whatever Composer
 * invoke receives and ignores invoke's Int argument.
 */
package app.ui.accordion

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class TitleBodyContent(
    private val backgroundColor: Long,
    private val title: String,
    private val body: String,
    private val titleColor: Long,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val visible: Boolean,
    private val changed: Int,
    private val flags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, unused: Int) {
        // changed is or-ed with 1 and then passed through a_2.o, so its lowest bit is always set.
        // flags goes through unchanged.
        AccordionHeader(
            backgroundColor = backgroundColor,
            title = title,
            body = body,
            titleColor = titleColor,
            modifier = modifier,
            enabled = enabled,
            visible = visible,
            composer = composer,
            changed = a_2.o(changed or 1),
            flags
        )
    }
}
