/*
 * Implements UsageTexts by pairing each text with a string resource id and passing that id, with
 * the held context, to a_2.d. monthRange and yearRange instead return an unresolved UiText.Res
 * that carries the resource id and two month numbers. Those two are left to be resolved later by
 * whoever receives them. Each call does a fresh lookup and nothing is stored.
 */
package nl.fennotec.app.dashboard.energy.usage

import android.content.Context
import com.jalsanix.utility.utils.android.extensions.a_2
import nl.fennotec.app.R
import nl.fennotec.app.presentation.dashboard.energy.usage.UsageTexts
import ui.text.UiText

// Supplies the energy usage texts from Android string resources
class EnergyUsageStringProvider(
    val context: Context
): UsageTexts {
    override fun footerNote(): String = a_2.d(context, R.string.energy_electricity_comparison_two_persons)
    /**
     * The start and end values are kept in that order as format arguments. They only become text
     * when the UiText.Res is resolved.
     */
    override fun monthRange(monthRangeStart: Int, monthRangeEnd: Int): UiText.Res {
        return UiText.Res(
            R.string.usage_screen_free_energy_card_interval_text,
            monthRangeStart,
            monthRangeEnd
        )
    }
    override fun currencySymbol(): String = a_2.d(context, R.string.energy_comparison_own_usage)
    override fun learnMore(): String = a_2.d(context, R.string.free_energy_indicator_text)
    override fun lastYearLabel(): String = a_2.d(context, R.string.energy_electricity_comparison_one_person)
    /**
     * Works the same as monthRange but with a different interval resource.
     */
    override fun yearRange(monthRangeStart: Int, monthRangeEnd: Int): UiText.Res {
        return UiText.Res(
            R.string.usage_screen_green_energy_card_interval_text,
            monthRangeStart,
            monthRangeEnd
        )
    }
    /**
     * u is passed to a_2.d together with the resource id as its extra argument.
     */
    override fun translate(u: String): String = a_2.d(context, R.string.gas_amount_and_unit, u)
    /**
     * Same as translate, but uses the energy amount resource instead of the gas one.
     */
    override fun translateUnit(u: String): String = a_2.d(context, R.string.energy_amount_and_unit, u)
    override fun usageHeader(): String = a_2.d(context, R.string.energy_electricity_comparison_four_persons)
    /**
     * count arrives as a String and is passed through unchanged alongside the resource id.
     */
    override fun formatAmount(count: String): String = a_2.d(context, R.string.energy_usage_graph_x_axis_unit_week, count)
    override fun costHeader(): String = a_2.d(context, R.string.energy_gas_comparison_flat)
    override fun title(): String = a_2.d(context, R.string.energy_electricity_comparison_five_persons)
    override fun subtitle(): String = a_2.d(context, R.string.energy_electricity_comparison_three_persons)
    override fun emptyMessage(): String = a_2.d(context, R.string.energy_gas_comparison_detached_house)
    override fun backButton(): String = a_2.d(context, R.string.energy_gas_comparison_terraced_house)
    override fun disclaimer(): String = a_2.d(context, R.string.energy_gas_comparison_corner_house)
    override fun errorMessage(): String = a_2.d(context, R.string.energy_gas_comparison_semi_detached_house)
}
