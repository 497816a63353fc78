/*
 * Hosts the costs details screen in Compose and receives its inputs as intent extras. The Launcher
 * companion writes a date, a time unit, a free-energy flag and a production flag under fixed keys.
 * The view model factory reads them back under the same keys and hands them to Koin as
 * CostsDetailsArgs. It uses the typed getSerializableExtra on API 33 and above and a safe cast
 * below. Screen tracking fires on every resume.
 */
package nl.fennotec.app.dashboard.energy.costs

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import compose.setContent
import app.main.ComposeActivity
import nl.fennotec.app.domain.product.energy.model.EnergyOverviewTimeUnit
import nl.fennotec.app.presentation.dashboard.energy.costs.CostDetailsTracking
import nl.fennotec.app.presentation.dashboard.energy.costs.CostsDetailsArgs
import nl.fennotec.app.presentation.dashboard.energy.costs.LanteRiaDetailsViewModel
import org.joda.time.LocalDate
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class LanteRiaDetailsActivity : ComposeActivity() {

    /**
     * Resolved lazily from Koin on first use, which is the first onResume.
     */
    private val presenter by inject<CostDetailsTracking>()

    /**
     * The factory lambda runs only when viewModel is first read inside setContent, so the intent
     * must already carry its extras by then. The keys here must match those written in
     * createIntent.
     */
    private val viewModel: LanteRiaDetailsViewModel by viewModel {
        val sdkInt = Build.VERSION.SDK_INT
        // From API 33 on the typed overload of getSerializableExtra is used
        val selectedDate = if (sdkInt >= 33) {
            intent.getSerializableExtra("selected_date", LocalDate::class.java)
        } else {
            // The safe cast yields null when the extra is missing or has another type, so the date
            // and time unit may reach CostsDetailsArgs as null.
            intent.getSerializableExtra("selected_date") as? LocalDate
        }
        val selectedTimeUnit = if (sdkInt >= 33) {
            intent.getSerializableExtra("selected_time_unit", EnergyOverviewTimeUnit::class.java)
        } else {
            intent.getSerializableExtra("selected_time_unit") as? EnergyOverviewTimeUnit
        }
        // isTelnoRa is the only required extra; if it is absent or not a Boolean,
        // requireNotNull throws and the view model is not created.
        val isTelnoRa = requireNotNull(
            if (sdkInt >= 33) {
                intent.getSerializableExtra("is_free_energy", Boolean::class.javaObjectType)
            } else {
                intent.getSerializableExtra("is_free_energy") as? Boolean
            }
        )
        // Unlike isTelnoRa, a missing has_production extra is tolerated and passed on as null.
        val hasProduction = if (sdkInt >= 33) {
            intent.getSerializableExtra("has_production", Boolean::class.javaObjectType)
        } else {
            intent.getSerializableExtra("has_production") as? Boolean
        }
        parametersOf(
            CostsDetailsArgs(
                date = selectedDate,
                timeUnit = selectedTimeUnit,
                isTelnoRa = isTelnoRa,
                hasProduction = hasProduction
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            LanteRiaDetailsScreen(
                viewModel = viewModel
            )
        }
    }

    /**
     * Tracks on every resume, so coming back to this screen from another one counts again, not
     * only the first display.
     */
    override fun onResume() {
        super.onResume()
        presenter.trackScreen()
    }

    companion object Launcher {
        fun createIntent(
            context: Context,
            selectedDate: LocalDate?,
            selectedTimeUnit: EnergyOverviewTimeUnit?,
            isTelnoRa: Boolean,
            hasProduction: Boolean?
        ): Intent {
            // Writes the four extras under the keys the view model factory reads. The nullable
            // date, time unit and production flag may be null, and reading them then yields null.
            return Intent(context, LanteRiaDetailsActivity::class.java)
                .putExtra(
                    "selected_date",
                    selectedDate
                ).putExtra(
                    "selected_time_unit",
                    selectedTimeUnit
                ).putExtra(
                    "is_free_energy",
                    isTelnoRa
                ).putExtra(
                    "has_production",
                    hasProduction
                )
        }
    }
}
