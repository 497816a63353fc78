/*
 * Builds one of two values on each call, chosen by kind. Kind 0 reads the launching intent of an
 * EnergyUsageDetailsActivity into EnergyUsageDetailsArgs and wraps them with
 * ProductHelper.parametersOf. Any other kind wraps a callback in a FileChooserChromeClient.
 * payload is cast differently for each kind. From TIRAMISU upward each extra is read through a
 * typed helper object. Below that level it is read with getSerializableExtra and a string key.
 */
package nl.fennotec.app.dashboard.energy.usage

import android.os.Build
import nl.fennotec.app.dashboard.energy.costs.TelnoRaExtras
import nl.fennotec.app.dashboard.energy.costs.SelectedDateExtras
import nl.fennotec.app.dashboard.energy.costs.SelectedTimeUnitExtras
import nl.fennotec.app.dashboard.energy.costs.UsageTypeExtras
import nl.fennotec.app.domain.product.energy.model.EnergyOverviewTimeUnit
import nl.fennotec.app.presentation.dashboard.energy.usage.EnergyUsageDetailsArgs
import nl.fennotec.app.presentation.dashboard.energy.usage.model.EnergyUsageTypeUIModel
import nl.fennotec.app.support.chatbot.web.FileChooserChromeClient
import org.joda.time.LocalDate
import parameters.ProductHelper

// One function object whose result is selected by kind
class ActivityExtrasProvider(
    val kind: Int,
    val payload: Any?,
) : () -> Any? {
    /**
     * Nothing is cached, so each call reads the intent again. With kind 0 a payload that is not an
     * EnergyUsageDetailsActivity throws ClassCastException. With any other kind the payload must
     * be a (Any?) -> Unit.
     */
    override fun invoke(): Any? =
        when (kind) {
                // Screen parameters read from the extras of the launching intent
                0 ->
                        ProductHelper.parametersOf(
                            arrayOf<Any?>(
                                EnergyUsageDetailsArgs(
                                    selectedDate = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                            // Below TIRAMISU the "selected_date" key is read with
                                            // a safe cast. A missing extra or one of another type
                                            // gives a null selectedDate instead of an exception.
                                            SelectedDateExtras.getSelectedDate(
                                                (payload as EnergyUsageDetailsActivity).getIntent(),
                                            )
                                        } else {
                                            (payload as EnergyUsageDetailsActivity).getIntent().getSerializableExtra("selected_date") as? LocalDate
                                        }) as LocalDate?,
                                    selectedTimeUnit = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                            // Same pattern as selectedDate, using the
                                            // "selected_time_unit" key. A missing or mistyped
                                            // value becomes null.
                                            SelectedTimeUnitExtras.getSelectedTimeUnit(
                                                (payload as EnergyUsageDetailsActivity).getIntent(),
                                            )
                                        } else {
                                            (payload as EnergyUsageDetailsActivity).getIntent().getSerializableExtra("selected_time_unit") as? EnergyOverviewTimeUnit
                                        }) as EnergyOverviewTimeUnit?,
                                    selectedType = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                            // Same pattern, using the "selected_type" key.
                                            // selectedType may end up null.
                                            UsageTypeExtras.getSelectedType(
                                                (payload as EnergyUsageDetailsActivity).getIntent(),
                                            )
                                        } else {
                                            (payload as EnergyUsageDetailsActivity).getIntent().getSerializableExtra("selected_type") as? EnergyUsageTypeUIModel
                                        }) as EnergyUsageTypeUIModel?,
                                    hasProduction = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                            // hasProduction stays nullable: an absent
                                            // "has_production" extra gives null, not false.
                                            UsageTypeExtras.getHasProduction(
                                                (payload as EnergyUsageDetailsActivity).getIntent(),
                                            )
                                        } else {
                                            (payload as EnergyUsageDetailsActivity).getIntent().getSerializableExtra("has_production") as? Boolean
                                        }) as Boolean?,
                                    isTelnoRa = requireNotNull(
                                        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                            // This is the only required extra. Below TIRAMISU it
                                            // is read from the "is_free_energy" key. If it is
                                            // absent or not a Boolean, requireNotNull throws
                                            // IllegalArgumentException and kind 0 fails.
                                            TelnoRaExtras.getIsTelnoRa(
                                                (payload as EnergyUsageDetailsActivity).getIntent(),
                                            )
                                        } else {
                                            (payload as EnergyUsageDetailsActivity).getIntent().getSerializableExtra("is_free_energy") as? Boolean
                                        }) as Boolean?,
                                    ),
                                ),
                            ),
                        )
                else -> FileChooserChromeClient(payload as (Any?) -> Unit)
            }
}
