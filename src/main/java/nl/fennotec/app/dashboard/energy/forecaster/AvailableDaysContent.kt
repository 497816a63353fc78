/*
 * Packs the arguments of one of two composable calls into a single (Composer, Int) -> Unit object
 * so the call can be run later with a Composer supplied by the caller. Each public constructor
 * fixes a kind and stores its arguments in shared, loosely typed fields. invoke casts those fields
 * back according to kind and calls either DaySelector or AppNavHost. The changed argument of
 * invoke is ignored. Instead, the stored changedFlags with the lowest bit set are passed on,
 * together with the stored defaultFlags.
 */
package nl.fennotec.app.dashboard.energy.forecaster

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import navigation.AppNavHost
import nl.fennotec.app.presentation.dashboard.energy.forecaster.model.GreenEnergyForecastDay

/**
 * Fields are typed Any or Function1<*, *> because their meaning depends on kind. The constructor
 * is private, so kind always matches what one of the two public constructors stored.
 */
class AvailableDaysContent private constructor(
    @JvmField val kind: Int,
    @JvmField val availableDaysOrNavController: Any,
    @JvmField val selectedDayOrStartDestination: Any,
    @JvmField val modifier: Modifier?,
    @JvmField val onDaySelectedOrBuilder: Function1<*, *>,
    @JvmField val changedFlags: Int,
    @JvmField val defaultFlags: Int
) : (Composer, Int) -> Unit {

    /**
     * Kind 1 stores navController, startDestination and builder in the shared fields. invoke
     * treats every kind other than 0 this way.
     */
    constructor(
        navController: NavHostController,
        startDestination: Any,
        modifier: Modifier?,
        builder: NavGraphBuilder.() -> Unit,
        changedFlags: Int,
        defaultFlags: Int
    ) : this(1, navController, startDestination, modifier, builder, changedFlags, defaultFlags)

    /**
     * Kind 0 takes onDaySelected before modifier, but the private constructor stores it after
     * modifier.
     */
    constructor(
        availableDays: List<GreenEnergyForecastDay>,
        selectedDay: GreenEnergyForecastDay,
        onDaySelected: (GreenEnergyForecastDay) -> Unit,
        modifier: Modifier?,
        changedFlags: Int,
        defaultFlags: Int
    ) : this(0, availableDays, selectedDay, modifier, onDaySelected, changedFlags, defaultFlags)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // kind 0 is the day selector, any other kind is the navigation host
        when (kind) {
            0 -> {
                // The generic casts are unchecked: a wrong element type is not caught here, only a
                // field whose class is not a List or a function.
                val availableDays = availableDaysOrNavController as List<GreenEnergyForecastDay>
                val selectedDay = selectedDayOrStartDestination as GreenEnergyForecastDay
                val onDaySelected = onDaySelectedOrBuilder as (GreenEnergyForecastDay) -> Unit
                // changedFlags or 1 sets bit 0 before updateChangedFlags. For example, stored
                // 0b0110 becomes 0b0111.
                DaySelector(
                    availableDays,
                    selectedDay,
                    onDaySelected,
                    modifier,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags
                )
            }
            else -> {
                // The start destination is passed through as Any without a cast.
                val navController = availableDaysOrNavController as NavHostController
                val builder = onDaySelectedOrBuilder as NavGraphBuilder.() -> Unit
                AppNavHost(
                    navController,
                    selectedDayOrStartDestination,
                    modifier,
                    builder,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags
                )
            }
        }
    }
}
