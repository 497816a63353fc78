/*
 * Renders up to six tariff rows and then an italic pricing note, with every key column set to one
 * shared width so the values line up. The labels of the tariffs that are present are resolved to
 * strings and measured in Typography.bodyText, and the widest result becomes a fixed key width.
 * Each present tariff then becomes a DetailRow whose value is resolved through
 * ResourceTextResolver. When no tariff is present, the key list is empty, no rows are drawn and
 * only the muted note appears.
 */
package nl.fennotec.app.more.contract

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.rememberTextMeasurer
import collections.toBankItemList
import com.jalsanix.utility.poser.utils.ResourceTextResolver
import com.jalsanix.utility.poser.utils.convertToDp
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.MutedText
import nl.fennotec.app.generic.compose.extension.padding
import app.overview.ContractsOverviewModel.EnergyContractsOverviewUIModel
import compose.Dimens
import compose.Typography

class ContractTariffPricesContent(val contract: EnergyContractsOverviewUIModel) : @Composable ColumnScope.(Composer?, Int) -> Unit {
    @Composable override fun invoke(
        columnScope: ColumnScope,
        composer: Composer?,
        p2: Int
    ) {
        // The measurer is remembered so the same instance survives recompositions and can serve as
        // a stable remember key below.
        val textMeasurer: TextMeasurer = rememberTextMeasurer()
        // Collects the labels of only the tariffs that are present, in display order, recomputed
        // only when the contract changes.
        val resIds = remember(contract) {
            listOfNotNull(
                contract.normalElectricityUsageTariff?.let { R.string.contract_tariff_normal_electricity_key },
                contract.offPeakElectricityUsageTariff?.let { R.string.contract_tariff_off_peak_electricity_key },
                contract.normalGasUsageTariff?.let { R.string.contract_tariff_normal_gas_key },
                contract.normalElectricityReturnTariff?.let { R.string.contract_tariff_normal_electricity_return_key },
                contract.fixedElectricityTariff?.let { R.string.contract_tariff_fixed_electricity_key },
                contract.fixedGasTariff?.let { R.string.contract_tariff_fixed_gas_key },
            )
        }
        // stringResource is composable and cannot run inside remember's calculation, so the labels
        // are resolved here on every composition and used as a key instead.
        val keys = resIds.map { stringResource(id = it) }
        // Widest measured key text, used to align all key columns
        val keysMaxWidth = remember(textMeasurer, contract, keys) {
            keys.maxOfOrNull { textMeasurer.measure(text = it, style = Typography.bodyText).size.width }
        }

        val modifier = Modifier
        // With no tariffs the width is null and keys keep their natural size. The shared width
        // only fits if DetailRow draws its keys in Typography.bodyText.
        val keyModifier = if (keysMaxWidth != null) {
            Modifier.width(width = keysMaxWidth.convertToDp())
        } else {
            Modifier
        }

        // The six blocks below follow the same order and null checks as resIds. A new tariff row
        // needs its label added there too, or its key is left out of the width calculation and may
        // not line up.
        contract.normalElectricityUsageTariff?.let {
            DetailRow(
                key = stringResource(id = R.string.contract_tariff_normal_electricity_key),
                value = ResourceTextResolver.resolve(resource = it),
                modifier = modifier.padding(top = Dimens.spacingSmall),
                keyModifier = keyModifier,
            )
        }

        contract.offPeakElectricityUsageTariff?.let {
            DetailRow(
                key = stringResource(id = R.string.contract_tariff_off_peak_electricity_key),
                value = ResourceTextResolver.resolve(resource = it),
                modifier = modifier.padding(top = Dimens.spacingSmall),
                keyModifier = keyModifier,
            )
        }

        contract.normalGasUsageTariff?.let {
            DetailRow(
                key = stringResource(id = R.string.contract_tariff_normal_gas_key),
                value = ResourceTextResolver.resolve(resource = it),
                modifier = modifier.padding(top = Dimens.spacingSmall),
                keyModifier = keyModifier,
            )
        }

        contract.normalElectricityReturnTariff?.let {
            DetailRow(
                key = stringResource(id = R.string.contract_tariff_normal_electricity_return_key),
                value = ResourceTextResolver.resolve(resource = it),
                modifier = modifier.padding(top = Dimens.spacingSmall),
                keyModifier = keyModifier,
            )
        }

        contract.fixedElectricityTariff?.let {
            DetailRow(
                key = stringResource(id = R.string.contract_tariff_fixed_electricity_key),
                value = ResourceTextResolver.resolve(resource = it),
                modifier = modifier.padding(top = Dimens.spacingSmall),
                keyModifier = keyModifier,
            )
        }

        contract.fixedGasTariff?.let {
            DetailRow(
                key = stringResource(id = R.string.contract_tariff_fixed_gas_key),
                value = ResourceTextResolver.resolve(resource = it),
                modifier = modifier.padding(top = Dimens.spacingSmall),
                keyModifier = keyModifier,
            )
        }

        // The note is drawn unconditionally after the rows, with medium top spacing, so it appears
        // even when the card has no tariff rows.
        MutedText(
            text = stringResource(id = R.string.contract_tariff_energy_pricing_details),
            modifier = modifier.padding(top = Dimens.spacingMedium),
            fontStyle = FontStyle.Italic,
        )
    }
}
