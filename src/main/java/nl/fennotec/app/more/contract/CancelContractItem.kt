/*
 * Renders the single lazy-list item used for an all-in-one contracts overview. It builds one
 * column node whose children are stacked with Dimens.spacing between them. In order, the column
 * holds an optional contract info card, the promotions block, an optional offer card for the
 * selected renewal option, an optional card of historic contracts and a titled card that starts
 * cancelling. Every callback is captured at construction and handed straight to the child that
 * uses it, so the class keeps no state of its own.
 */
package nl.fennotec.app.more.contract

import androidx.compose.animation.l_2
import androidx.compose.foundation.a0_2
import androidx.compose.foundation.k_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import contracts.Contract
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.TitledCard
import nl.fennotec.app.presentation.dashboard.allinone.model.AllInOnePromotionCard
import offer.OfferCard
import app.overview.ContractsOverviewModel.AllInOneContractsOverviewUIModel
import promotion.AllInOnePromotions
import app.renewal.model.RenewalOption
import compose.Dimens

/**
 * Invoked by the lazy list as item content; the LazyItemScope receiver is not used.
 */
internal class CancelContractItem(
    private val overview: AllInOneContractsOverviewUIModel,
    private val onClickAllInOnePromotionCard: (AllInOnePromotionCard) -> Unit,
    private val selectedContract: RenewalOption?,
    private val onClickCancelContract: () -> Unit,
    private val onContractSelected: (RenewalOption) -> Unit,
    private val onDownloadContractClick: (Contract) -> Unit
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(lazyItemScope: LazyItemScope, composer: Composer, changed: Int) {
        // The body is skipped only when the masked change bits equal 16 and the composer allows
        // skipping. For example, changed = 0x10 gives 0x10 and 0x51 = 16, so the body may skip,
        // while changed = 0x11 gives 17 and always recomposes.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val spacing = Dimens.spacing
            // The spacing goes between children only, not before the first or after the last.
            val verticalArrangement = Arrangement.SpacedAligned(spacing, false, null)
            // Column layout node holding the all-in-one contract cards
            val measurePolicy = columnMeasurePolicy(verticalArrangement, Alignment.Start, composer, 6)
            val compositeKeyHash = composer.compoundKeyHash
            val compositionLocalMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materialize(Modifier)
            val factory = ComposeUiNode.Constructor
            if (composer.applier !is Applier<*>) {
                k_2.t()
            }
            // On first composition the node is built with the ComposeUiNode factory. On
            // recomposition the existing node is reused, so the Updater calls below only change
            // values that differ.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(compositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash step runs only when inserting or when the remembered value no longer
            // matches compoundKeyHash, so an unchanged node is not updated again.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                l_2.b(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
            val overview = overview
            val contractInfo = overview.contractInfo
            // Each optional child sits in its own replaceable group with a fixed key, so adding or
            // removing it when its value turns null does not shift the slots of later children.
            // Every start needs its matching end, even when the branch is not taken.
            composer.startReplaceableGroup(1140736903)
            if (contractInfo != null) {
                ContractInfoCard(contractInfo, Modifier.padding(horizontal = spacing), composer, 48, 0)
            }
            composer.endReplaceableGroup()
            // The promotions block is drawn unconditionally, outside any group, and receives
            // detailsCard together with the promotion click callback.
            AllInOnePromotions(0, 4, composer, null, onClickAllInOnePromotionCard, overview.detailsCard)
            composer.startReplaceableGroup(1140747623)
            val selectedContract = selectedContract
            if (selectedContract != null) {
                // The offer card reports a selection through onContractSelected;
                // ContractListContent2 passes its onOpenOfferClick callback in that slot.
                OfferCard(
                    selectedContract,
                    onContractSelected,
                    Modifier.padding(horizontal = spacing),
                    composer,
                    392,
                    0
                )
            }
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(1140756109)
            val historicContracts = overview.historicContracts
            if (historicContracts != null) {
                ContractsCard(
                    392,
                    0,
                    composer,
                    Modifier.padding(horizontal = spacing),
                    onDownloadContractClick,
                    historicContracts
                )
            }
            composer.endReplaceableGroup()
            val cancelContractCardTitle = a0_2.t(R.string.all_in_one_contract_cancel_contract_card_title, composer)
            // The cancel card shows the string from the all-in-one cancel title resource and an
            // external-link icon, and a tap calls onClickCancelContract. Most other arguments are
            // passed as zero or null.
            TitledCard(
                Modifier.padding(horizontal = spacing),
                false,
                false,
                onClickCancelContract,
                null,
                null,
                0L,
                0L,
                0L,
                0L,
                0L,
                0.0f,
                0.0f,
                0.0f,
                cancelContractCardTitle,
                0L,
                0.0f,
                R.drawable.ic_external_link,
                null,
                null,
                null,
                null,
                composer,
                6,
                805306368,
                0,
                3522550
            )
            // Closes the column node opened by startReusableNode. It must come after every child
            // call so that all the cards are placed inside this column.
            composer.endNode()
        }
    }
}
