/*
 * Draws the current-tariff section as one lazy list item, built the same way as
 * ContractCurrentSectionTitleItem but with the tariff title and the value-contract start icon. The
 * card's content lambda creates a ContractTariffPricesContent for the same contract and runs it
 * with the card's column scope, composer and flags. Outer padding is medium on the sides and top,
 * and there is no end icon.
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

class ContractCurrentTariffTitleItem(val contract: EnergyContractsOverviewUIModel) : @Composable LazyItemScope.(Composer?, Int) -> Unit {
    @Composable override operator fun invoke(
        lazyItemScope: LazyItemScope,
        composer: Composer?,
        p2: Int
    ) {
        BTCardWithTitle(
            title = stringResource(id = R.string.contract_current_tariff_title),
            startIcon = R.drawable.ic_value_contract,
            modifier = Modifier
                .padding(horizontal = Dimens.spacingMedium)
                .padding(top = Dimens.spacingMedium),
            contentPadding = Dimens.spacingMedium,
            endIcon = null,
        ) { columnScope: ColumnScope, composer: Composer?, int: Int ->
            ContractTariffPricesContent(contract).invoke(
                columnScope,
                composer,
                int
            )
        }
    }
}
