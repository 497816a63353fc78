/*
 * Renders one lazy-list item: the mobile terms title as OnyxText, padded horizontally and with
 * section and item spacing from Dimens. Like the button item, it composes only when the changed
 * flags or a non-skipping composer require it.
 */
package nl.fennotec.app.more.contract

import androidx.compose.foundation.a0_2
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import compose.Dimens
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.OnyxText
import nl.fennotec.app.generic.compose.extension.padding

class ContractTermsTitleItem : (LazyItemScope, Composer, Int) -> Unit {

    /**
     * Fixed at construction, so every instance shows the same title resource.
     */
    val titleResId: Int = R.string.contract_list_mobile_terms_title

    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // Masked value 0b10000 with a skipping composer is the only case that skips.
        if ((changed and 0b1010001) != 0b10000 || !composer.skipping) {
            OnyxText(
                a0_2.t(titleResId, composer),
                padding(
                    PaddingKt.h(Modifier, Dimens.horizontalPadding, 0f, 2),
                    0f,
                    Dimens.sectionPadding,
                    Dimens.itemPadding,
                    1
                ),
                0L,
                0,
                false,
                0,
                0,
                composer,
                0,
                124
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
