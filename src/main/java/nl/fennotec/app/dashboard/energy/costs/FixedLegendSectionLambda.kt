/*
 * Invokable composable callback that calls FixedLegendSection again with its captured scope, model
 * and changed flags.
 */
package nl.fennotec.app.dashboard.energy.costs

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composer
import app.lanteria.model.LanteRiaDetailsGraphUIModel

class FixedLegendSectionLambda(
	val scope: androidx.compose.foundation.layout.l_2,
	val lanteRia: LanteRiaDetailsGraphUIModel,
	val changed: Int,
) : (Composer, Int) -> Unit {
	override fun invoke(
		composer: Composer,
		changed: Int,
	) {
		// The stored changed value, not the argument, is used, with bit 0 forced on: 2 is passed
		// as 3.
		FixedLegendSection(scope, lanteRia, composer, a_2.o(this.changed or 1))
	}
}
