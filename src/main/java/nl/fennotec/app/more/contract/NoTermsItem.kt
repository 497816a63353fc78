/*
 * Shows a lazy-list item with the mobile no-terms message in the black_50 colour, indented by
 * Dimens.spacing on both sides. ContractListContent2 adds it when a mobile overview has an empty,
 * non-null contract list.
 */
package nl.fennotec.app.more.contract

import androidx.compose.foundation.a0_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.BodyTextAlt
import resources.ColorResources
import compose.Dimens

internal class NoTermsItem : (LazyItemScope, Composer, Int) -> Unit {
    /**
     * A fixed resource id read on every composition; the class takes no constructor arguments.
     */
    private val textRes: Int = R.string.contract_list_mobile_no_terms

    override fun invoke(lazyItemScope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val text = a0_2.t(textRes, composer)
            val color = ColorResources.colorResource(R.color.black_50, composer)
            BodyTextAlt(
                text,
                Modifier.padding(horizontal = Dimens.spacing),
                color,
                0,
                false,
                0,
                0,
                false,
                composer,
                48,
                248
            )
        }
    }
}
