/*
 * Renders one lazy-list item: a TitledCard carrying the localized contracts-and-conditions label,
 * an external-link icon and the onClick passed to the constructor. Recomposition is skipped when
 * the composer allows it and the changed flags permit it; otherwise the label is looked up and the
 * card is drawn with horizontal padding from Dimens.
 */
package nl.fennotec.app.more.contract

import androidx.compose.foundation.a0_2
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import compose.Dimens
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.TitledCard
import nl.fennotec.app.generic.compose.extension.padding

class ContractTermsButtonItem(val onClick: () -> Unit) : (LazyItemScope, Composer, Int) -> Unit {

    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // The mask keeps bits 0b1010001; only a masked value of exactly 0b10000 lets a skipping
        // composer skip, e.g. changed 16 skips but 17 composes.
        if ((changed and 0b1010001) != 0b10000 || !composer.skipping) {
            val text = a0_2.t(
                R.string.contract_energy_contracts_and_conditions_button,
                composer
            )
            TitledCard(
                padding(
                    PaddingKt.h(Modifier, Dimens.horizontalPadding, 0f, 2),
                    0f,
                    Dimens.horizontalPadding,
                    0f,
                    5
                ),
                false,
                false,
                onClick,
                null,
                null,
                0L,
                0L,
                0L,
                0L,
                0L,
                0f,
                0f,
                0f,
                text,
                0L,
                0f,
                R.drawable.ic_external_link,
                null,
                null,
                null,
                null,
                composer,
                0,
                0,
                0,
                4046838
            )
        } else {
            // Skipping keeps the card from the previous composition, including its earlier
            // onClick.
            composer.skipToGroupEnd()
        }
    }
}
