/*
 * Displays renewal body text in a text view that gets its text appearance and padding once, at
 * construction. setAddress picks the body string by renewal kind and passes the address name, with
 * a bold span, to a text helper.
 */
package renewal

import android.content.Context
import android.graphics.Typeface
import android.text.style.StyleSpan
import androidx.appcompat.widget.AppCompatTextView
import state.EnergyRenewalState
import nl.fennotec.app.R
import ui.setPaddingResources
import ui.spans.setText

class RenewalView(context: Context) : AppCompatTextView(context, null, 0) {

    init {
        setTextAppearance(R.style.BtBody2Dark)
        setPaddingResources(R.dimen.spacing_32, R.dimen.spacing_16, R.dimen.spacing_8)
    }

    /**
     * Render the renewal body text with the address name in bold
     *
     * @param model The renewal state.
     */
    fun setAddress(model: EnergyRenewalState) {
        // Without an else branch, this must cover every renewal kind.
        val stringResource = when (model) {
            is EnergyRenewalState.AllInOne -> R.string.all_in_one_renewal_body
            is EnergyRenewalState.Energy -> R.string.energy_renewal_body
        }
        val address = Pair(model.address.name, listOf(StyleSpan(Typeface.BOLD)))

        setText(context.getString(stringResource), listOf(address))
    }
}
