/*
 * Renders the body rows of the current-contract card inside a column, each one a DetailRow with
 * the same small top padding over a plain Modifier. Only the duration row is always drawn; the
 * contract type, start date, end date and incentive rows appear only when their field on the
 * contract is non-null. Resource-backed values are turned into text through
 * ResourceTextResolver.resolve, while titles come from string resources.
 * ContractCurrentSectionTitleItem builds this class and invokes it from its card's content lambda,
 * passing on the card's column scope, composer and flags.
 */
package nl.fennotec.app.more.contract

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.jalsanix.utility.poser.utils.ResourceTextResolver
import nl.fennotec.app.R
import nl.fennotec.app.domain.product.model.EnergyProduct
import nl.fennotec.app.generic.compose.extension.padding
import app.overview.ContractsOverviewModel.EnergyContractsOverviewUIModel
import compose.Dimens

class ContractCurrentSectionContent(val contract: EnergyContractsOverviewUIModel) : @Composable ColumnScope.(Composer?, Int) -> Unit {
    @Composable override fun invoke(
        columnScope: ColumnScope,
        composer: Composer?,
        p2: Int
    ) {
        // A bare Modifier is kept as the base, so each row's padding call starts from nothing and
        // no padding piles up from one row to the next.
        val modifier = Modifier

        // Contract-type Row
        val contractType = contract.contractType
        if (contractType != null) {
            val key =
                stringResource(id = R.string.contract_current_section_type_key)

            // The when is used as an expression with no else, so it must cover every ContractType;
            // adding a value to that type means adding a label branch here before this compiles.
            val value = stringResource(
                id = when (contractType) {
                    EnergyProduct.ContractType.FIXED -> R.string.contract_current_energy_type_fixed
                    EnergyProduct.ContractType.VARIABLE -> R.string.contract_current_energy_type_variable
                    EnergyProduct.ContractType.DYNAMIC -> R.string.contract_current_energy_type_dynamic
                }
            )

            DetailRow(
                title = key,
                value = value,
                labelModifier = modifier.padding(top = Dimens.spacingSmall),
            )
        }

        // Duration is not null-checked, so this row appears for every contract, even when the type
        // and both dates are missing.
        val durationKey = stringResource(id = R.string.contract_current_section_duration_key)
        DetailRow(
            title = durationKey,
            value = ResourceTextResolver.resolve(resource = contract.duration),
            labelModifier = modifier.padding(top = Dimens.spacingSmall),
        )

        // Start and end dates are optional and are each skipped on null, so a contract can show a
        // start date without an end date, or the reverse.
        contract.startDateTime?.let {
            DetailRow(
                title = stringResource(id = R.string.contract_current_section_start_date_key),
                value = ResourceTextResolver.resolve(resource = it),
                labelModifier = modifier.padding(top = Dimens.spacingSmall),
            )
        }

        contract.endDateTime?.let {
            DetailRow(
                title = stringResource(id = R.string.contract_current_section_end_date_key),
                value = ResourceTextResolver.resolve(resource = it),
                labelModifier = modifier.padding(top = Dimens.spacingSmall),
            )
        }


        // Incentive Row
        contract.incentivePaymentAmount?.let {
            // Of all the rows here, only the incentive row sets a value colour, drawing its amount
            // in the primary green colour resource.
            DetailRow(
                title = stringResource(id = R.string.contract_current_section_incentive_key),
                value = ResourceTextResolver.resolve(resource = it),
                labelModifier = modifier.padding(top = Dimens.spacingSmall),
                valueColor = colorResource(R.color.primary_green),
            )
        }
    }
}
