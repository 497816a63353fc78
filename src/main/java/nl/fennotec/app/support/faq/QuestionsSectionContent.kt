/*
 * Holds a questions section together with the l_2 receiver it was built for, and on invoke calls
 * QuestionsScreen on that receiver with the section.
 */
package nl.fennotec.app.support.faq

import androidx.compose.foundation.a_2
import androidx.compose.foundation.layout.l_2
import androidx.compose.runtime.Composer
import faq3.FaqItem

class QuestionsSectionContent(
    val scope: l_2,
    val section: FaqItem.Questions,
    val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        scope.QuestionsScreen(
            section,
            composer,
            a_2.o(changedFlags or 1),
        )
    }
}
