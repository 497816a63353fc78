/*
 * Draws the current-contract section as one lazy list item: a BTCardWithTitle with the section
 * title, the edit-contract start icon and no end icon. Its content lambda builds a
 * ContractCurrentSectionContent for the same contract and invokes it with the column scope,
 * composer and flags the card supplies. As a result, the card owns the frame and the content class
 * owns the rows.
 */
package nl.fennotec.app.more.contract

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.BTCardWithTitle
import nl.fennotec.app.generic.compose.extension.padding
import app.overview.ContractsOverviewModel.EnergyContractsOverviewUIModel
import compose.Dimens

class ContractCurrentSectionTitleItem(val contract: EnergyContractsOverviewUIModel) : @Composable LazyItemScope.(Composer?, Int) -> Unit {
    @Composable override operator fun invoke(
        lazyItemScope: LazyItemScope,
        composer: Composer?,
        p2: Int
    ) {
        // The two padding calls chain to medium spacing on the left, right and top, with none
        // below, and contentPadding adds a medium inset inside the card around the rows.
        BTCardWithTitle(
            title = stringResource(id = R.string.contract_current_section_title),
            startIcon = R.drawable.ic_edit_contract,
            modifier = Modifier
                .padding(horizontal = Dimens.spacingMedium)
                .padding(top = Dimens.spacingMedium),
            contentPadding = Dimens.spacingMedium,
            endIcon = null,
        ) { columnScope: ColumnScope, composer: Composer?, int: Int ->
            ContractCurrentSectionContent(contract).invoke(
                columnScope,
                composer,
                int
            )
        }
    }
}
