package spans

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import nl.fennotec.app.generic.compose.composable.SpannableText

/** Builds the highlights of a spannable text (see SpannableText). */
object SpanBuilder {
    /** The highlights [items], in their order. */
    fun build(items: Array<SpannableText>): ImmutableList<SpannableText> = persistentListOf(*items)
}
