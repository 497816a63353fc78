/*
 * Captures a SpannableText call, with its modifier, list of spans, full text, style and Long
 * colour, and repeats it each time it is invoked with a Composer.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.g0_2
import collections.BankItemList

class SpannableTextLambda(
    val modifier: Modifier,
    val spannableTexts: BankItemList<SpannableText>,
    val fullText: String,
    val style: g0_2,
    val color: Long,
    val changed: Int,
    val defaults: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // changed gets its lowest bit set before a_2.o, and defaults is forwarded unchanged.
        SpannableText(
            modifier,
            spannableTexts,
            fullText,
            style,
            color,
            p1,
            a_2.o(changed or 1),
            defaults,
        )
    }
}
