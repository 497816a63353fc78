/*
 * Draws the body of a card as a column of contract rows, one ContractDownloadRow per contract in
 * the given list. The rows are separated by Dimens.spacing, and top padding of the same size
 * pushes the column down. Each row is clickable and reports its own contract through
 * onContractClick. The column node is built directly with the composer, following the same
 * create-or-reuse steps as the column in CancelContractItem.
 */
package nl.fennotec.app.more.contract

import androidx.compose.animation.l_2
import androidx.compose.foundation.clickable
import androidx.compose.foundation.k_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import collections.BankItemList
import contracts.Contract
import nl.fennotec.app.dashboard.energy.forecaster.DaySelectionAction
import nl.fennotec.app.generic.compose.extension.padding
import compose.Dimens

internal class ContractOptionsCard(
    private val contracts: BankItemList<Contract>,
    private val onContractClick: (Contract) -> Unit
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        // Same skip rule as the lazy items: the body is bypassed only when the masked flags equal
        // 16 and the composer is skipping.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val spacing = Dimens.spacing
            val verticalArrangement = Arrangement.SpacedAligned(spacing, false, null)
            val modifier = padding(Modifier, top = spacing)
            // Column layout node holding one row per contract
            val measurePolicy = columnMeasurePolicy(verticalArrangement, Alignment.Start, composer, 6)
            val compositeKeyHash = composer.compoundKeyHash
            val compositionLocalMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materialize(modifier)
            val factory = ComposeUiNode.Constructor
            if (composer.applier !is Applier<*>) {
                k_2.t()
            }
            // Creates the column node on first composition and reuses it afterwards; the endNode
            // call at the end must balance this call.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(compositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                l_2.b(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
            // The rows live in one replaceable group, so the number of rows may change between
            // recompositions. An empty list leaves the column with no children.
            composer.startReplaceableGroup(-2006156469)
            val contracts = contracts
            contracts.forEachIndexed { _, contract ->
                val rowModifier = Modifier.clickable(onClick = DaySelectionAction(onContractClick, 1, contract))
                // The flag is true only with two or more contracts: with one contract it is false,
                // and with three it is true for every row.
                ContractDownloadRow(contract, contracts.size > 1, rowModifier, composer, 8, 0)
            }
            composer.endReplaceableGroup()
            composer.endNode()
        }
    }
}
