/*
 * One callback type that redraws either MonthlyAmountManagerScreen or SettingsScreen, picked by
 * branch; primary and secondary are untyped, so each branch casts them to its screen's parameter
 * types.
 */
package nl.fennotec.app.dashboard.energy.editmonthly

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import nl.fennotec.app.more.settings.SettingsScreen
import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.MonthlyAmountManagerViewModel
import nl.fennotec.app.presentation.more.settings.SettingsViewModel

class ScreenSwitchLambda(
	val changed: Int,
	val defaultBits: Int,
	val branch: Int,
	val primary: Any,
	val secondary: Any?,
) : (Composer, Int) -> Unit {
	override fun invoke(
		composer: Composer,
		changed: Int,
	) {
		// Branch 0 selects the monthly amount screen and any other value, e.g. 1 or -1, selects
		// settings; a wrongly typed primary throws ClassCastException, while secondary may be
		// null.
		when (branch) {
			0 ->
				MonthlyAmountManagerScreen(
					viewModel = primary as MonthlyAmountManagerViewModel,
					modifier = secondary as Modifier?,
					composer,
					a_2.o(this.changed or 1),
					defaultBits,
				)
			else ->
				SettingsScreen(
					navController = primary as NavController,
					settingsViewModel = (secondary as SettingsViewModel?),
					composer,
					a_2.o(this.changed or 1),
					defaultBits,
				)
		}
	}
}
