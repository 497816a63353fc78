/*
 * Passes the composer on to content with changed flags of 0, unless this group is skipped.
 */
package compose

import androidx.compose.runtime.Composer
import lowered.*

/**
 * Innermost layer of [KoinContent]: the wrapped content, composed inside Phrase.
 */
class PhraseContent(
    val content: Function2<Composer, Int, Unit>
) :
    Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Nothing to recompose when the group is unchanged and may be skipped.
        if ((changed and 0xb) == 2 && composer.t()) {
            composer.w()
        } else {
            // For example, changed 0 gives 0 and 0xb = 0, which is not 2, so content runs.
            content(composer, 0)
        }
    }
}
