/*
 * Holds one reusable composable lambda that fills a lazy list item with a padded, dimmed notice
 * for when there are no invoices. The lambda takes the item scope, the composer and the change
 * flags, and either skips or draws the text.
 */
package nl.fennotec.app.more.invoice

import androidx.compose.foundation.a0_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import nl.fennotec.app.generic.compose.composable.BudgetText
import nl.fennotec.app.R
import res.ColorResolver
import compose.Dimens

/**
 * Composables for displaying the empty state in the invoice list screen.
 */
object EmptyStateComposables {
    /**
     * The empty state displayed when there are no invoices available.
     */
    val emptyStateContent = composableLambdaInstance(
        -1468445995,
        false,
        { item: LazyItemScope, composer: Composer, changed: Int ->
            if ((changed and 81) == 16 && composer.skipping) {
                // With changed = 16, the check 16 and 81 gives 16, so a skipping composer jumps
                // past this group. With changed = 17 the result is 17, so the text is drawn again.
                composer.skipToGroupEnd()
            } else {
                // The string id goes to a0_2.t together with the composer, and its result becomes
                // the first BudgetText argument.
                val text = a0_2.t(R.string.invoice_list_no_invoices, composer)
                val color = ColorResolver.colorOf(R.color.black_50, composer)
                // Only the text, the horizontal padding and the color are chosen here; the other
                // positional values are literals passed through as given.
                BudgetText(
                    text,
                    Modifier.padding(horizontal = Dimens.contentPadding),
                    color,
                    0,
                    false,
                    0,
                    0,
                    false,
                    composer,
                    48,
                    248,
                )
            }
        },
    )
}
