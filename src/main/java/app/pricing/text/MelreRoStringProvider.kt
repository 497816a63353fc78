/*
 * Builds MelreRo texts from string resources. Each method picks a resource id and hands it, with
 * any arguments, to getFormattedString on the Context, so the wording lives in the resources.
 */
package app.pricing.text

import android.content.Context
import com.jalsanix.utility.utils.android.extensions.getFormattedString
import nl.fennotec.app.R

class MelreRoStringProvider(private val context: Context) : MelreRoStrings {
    /**
     * Wraps amount in the gas amount-and-unit resource.
     */
    override fun gasAmountAndUnit(amount: String) = context.getFormattedString(R.string.gas_amount_and_unit, amount)

    override fun energyAmountAndUnit(amount: String) = context.getFormattedString(R.string.energy_amount_and_unit, amount)

    override fun melreRoUsageProgressLabel(amount: String): String {
        return context.getFormattedString(R.string.price_cap_usage_progress_label, amount)
    }

    override fun melreRoUsageExplanation(
        usage: Int,
        melreRo: Int,
    ): String {
        // The counts only choose the resource and aren't formatted in. Usage 100 with melreRo 100
        // takes the below text, and usage 101 takes the above text.
        val message =
            if (usage <= melreRo) {
                R.string.price_cap_below_price_cap_usage_explanation_body
            } else {
                R.string.price_cap_above_price_cap_usage_explanation_body
            }
        return context.getFormattedString(message)
    }

    override fun melreRoLastUpdatedText(): String {
        return context.getFormattedString(R.string.price_cap_last_updated_text)
    }

    override fun melreRoProgressBarTitle(): String {
        return context.getFormattedString(R.string.price_cap_progress_bar_title)
    }

    override fun melreRoOkStateBody(
        estimatedAmount: String,
        startDate: String,
    ): String {
        // The arguments go startDate first and estimatedAmount second, the opposite of the
        // parameter order.
        return context.getFormattedString(R.string.price_cap_ok_state_body, startDate, estimatedAmount)
    }
}
