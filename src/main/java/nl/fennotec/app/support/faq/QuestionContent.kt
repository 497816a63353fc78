/*
 * Replays one FaqQuestionCard call for a stored question and optional modifier. changedFlags is
 * ORed with 1 first, so 4 becomes 5, before a_2.o receives it.
 */
package nl.fennotec.app.support.faq

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import faq2.FaqQuestion

class QuestionContent(
    val question: FaqQuestion,
    val modifier: Modifier?,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        FaqQuestionCard(
            question,
            modifier,
            composer, a_2.o(changedFlags or 1), defaultFlags,
        )
    }
}
