/*
 * Draws a single text-button row for a lazy list. The row shows the extra-usage title with an
 * information icon before it and an external-link icon after it, and calls the given callback when
 * pressed.
 */
package nl.fennotec.app.more.invoice

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import components.TextButton
import compose.Dimens
import nl.fennotec.app.R

internal class ExtraUsageCardItem(
    private val onClick: () -> Unit,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        lazyItemScope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // Composes the button unless the masked changed flags equal the skip pattern and the
        // composer is skipping. The lazy item scope is not read.
        if ((changed and 0x0000_0051 != 0x0000_0010) || !composer.skipping) {
            TextButton(
                text = stringResource(id = R.string.all_in_one_invoices_extra_usage_card_title, composer = composer),
                onClick = onClick,
                modifier = Modifier.padding(horizontal = Dimens.spacingHorizontal),
                leadingIconTint = R.color.primary_blue,
                leadingIcon = R.drawable.ic_information,
                trailingIcon = R.drawable.ic_external_link,
                composer = composer,
                changed = 384,
                default = 0,
            )
        } else {
            // When skipping, the button from the previous composition stays in place.
            composer.skipToGroupEnd()
        }
    }
}
