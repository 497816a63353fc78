package nl.fennotec.app.dashboard.energy.free

import android.os.Build
import energy3.TelnoRaDetailsArgs
import app.main.ComposeActivity
import nl.fennotec.app.debug.DebugActivity
import nl.fennotec.app.generic.bouncer.UpdateBouncerSheet
import org.koin.core.parameter.parametersOf

class ActivityActionLambda(
	private val host: ComposeActivity,
	private val kind: Int,
) : () -> Any? {
	/**
	 * Each kind assumes a concrete host type. Kind 0 needs TelnoRaDetailsActivity and any other
	 * value needs DebugActivity, otherwise the cast throws.
	 */
	override fun invoke(): Any? {
		when (kind) {
			// Koin parameters for the free energy details view model
			0 -> {
				val activity = host as TelnoRaDetailsActivity
				val intent = activity.intent
				// API 33 and later use the typed lookup. Older versions cast with as?, so a
				// missing or non-Boolean extra becomes null.
				val hasProduction: Boolean? = if (Build.VERSION.SDK_INT >= 33) {
					intent.getSerializableExtra("has_production_key", Boolean::class.javaObjectType)
				} else {
					intent.getSerializableExtra("has_production_key") as? Boolean
				}
				return parametersOf(
					TelnoRaDetailsArgs(
						hasProduction,
					),
				)
			}

			// Shows the bouncer sheet from the debug screen
			else -> {
				val activity = host as DebugActivity
				UpdateBouncerSheet()
					.show(activity.supportFragmentManager, "debug")
				return Unit
			}
		}
	}
}
