/*
 * Forwards the bank row and bank section composables from a call shape with a Composer, changed
 * ints and a default mask. Each runs inside LoweredCalls.compose, and the changed ints are
 * ignored.
 */
package nl.fennotec.app.dashboard.mobile.banklist

import nl.fennotec.app.generic.compose.composable.orDefault
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.ui.Modifier
import app.content.ui.BankSectionUIModel
import nl.fennotec.app.domain.generic.content.model.BankItem

/**
 * [BankItemRow] as the compiled (lowered) code calls it: with the composer, changed flags and a
 * default mask (bit 8: modifier at its default).
 */
fun BankItemRow(
    item: BankItem,
    onItemClicked: (BankItem) -> Unit,
    isSelected: Boolean,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) {
    // A set bit 8 (the modifier at index 3) and a null modifier both yield plain Modifier.
    BankItemRow(item, onItemClicked, isSelected, if (defaults and 8 != 0 || modifier == null) Modifier else modifier)
}

/**
 * The sheet's bank section ([Content]) as the compiled (lowered) code calls it, under the name
 * BankSectionList: with the composer, changed flags and a default mask (bit 4: modifier at its
 * default).
 */
fun BankSectionList(
    onItemClicked: (BankItem) -> Unit,
    bankSectionUIModel: BankSectionUIModel,
    modifier: Modifier?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    defaults: Int,
) = LoweredCalls.compose(composer) {
    // Defaulting is left to orDefault. The 2 passed matches the modifier's index here, and 1 shl 2
    // = 4 is the bit named above.
    Content(onItemClicked, bankSectionUIModel, modifier.orDefault(defaults, 2))
}
