/*
 * Renders the screen shown for a disabled product: a centered column with a product icon, a title
 * shared by every product, and a product-specific body text. The icon and the body are each chosen
 * by a when expression over ProductType that must cover every type, so adding a product type needs
 * a branch in both before this compiles.
 */
package app.dashboard.disabled

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import compose.Dimens
import nl.fennotec.app.R
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.generic.compose.composable.BudgetText
import nl.fennotec.app.generic.compose.composable.BudgetTextDefaultToolbarTitle

@Composable
fun ProductDisabledContent(
    productType: ProductType,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied only to the outer column, then padded by
    // Dimens.contentPadding. Each child starts from a fresh Modifier instead.
    Column(
        modifier = modifier
            .padding(Dimens.contentPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val icon = when (productType) {
            ProductType.Energy -> painterResource(R.drawable.asset_energy_icon)
            ProductType.AllInOne -> painterResource(R.drawable.ic_product_aio)
            ProductType.Mobile -> painterResource(R.drawable.ic_product_mobile)
        }

        // The icon is decorative: with a null contentDescription, accessibility services skip it
        // and rely on the title and body texts.
        Image(
            painter = icon,
            contentDescription = null,
            modifier = Modifier
                .padding(
                    top = Dimens.iconTopPadding,
                )
        )

        BudgetTextDefaultToolbarTitle(
            text = stringResource(R.string.dashboard_disabled_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Dimens.titleTopPadding),
        )

        // Full width lets the text wrap across the column, and bodyTopPadding keeps it spaced
        // below the title.
        BudgetText(
            text = when (productType) {
                ProductType.Energy -> stringResource(R.string.dashboard_disabled_energy_body)
                ProductType.AllInOne -> stringResource(R.string.dashboard_disabled_all_in_one_body)
                ProductType.Mobile -> stringResource(R.string.dashboard_disabled_mobile_body)
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Dimens.bodyTopPadding),
        )
    }
}
