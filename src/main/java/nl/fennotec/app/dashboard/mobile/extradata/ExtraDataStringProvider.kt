/*
 * Supplies the resource-backed texts that the extra-data presentation asks for.
 */
package nl.fennotec.app.dashboard.mobile.extradata

import nl.fennotec.app.R
import nl.fennotec.app.presentation.dashboard.mobile.extradata.ExtraDataSource
import ui.text.UiText

class ExtraDataStringProvider : ExtraDataSource {
    override fun textFor(amount: String) = UiText.Res(R.string.size_in_megabyte, amount)

    /**
     * The count both selects the plural form and fills the placeholder.
     */
    override fun iconAt(int: Int) = UiText.Plural(R.plurals.extra_data_purchase_info_card_body_plural_android, int, int)
}
