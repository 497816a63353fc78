/*
 * Shows the details screen through Compose and records a screen view on each resume. Feature
 * toggles and tracking come from Koin, and both view models are created lazily. The details view
 * model gets parameters read from the has_production_key intent extra. newIntent writes that
 * extra, so an intent built any other way leaves hasProduction null.
 */
package nl.fennotec.app.dashboard.energy.free

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.main.ComposeActivity
import compose.setActivityContent
import nl.fennotec.app.dashboard.energy.EnergyActivityAction
import nl.fennotec.app.dashboard.energy.free.composable.TelnoRaDetailsScreen
import nl.fennotec.app.domain.generic.FeatureToggles
import nl.fennotec.app.presentation.dashboard.energy.free.countdown.TelnoRaCountdownViewModel
import nl.fennotec.app.presentation.dashboard.energy.free.details.TelnoRaDetailsTracking
import nl.fennotec.app.presentation.dashboard.energy.free.details.TelnoRaDetailsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.ParametersHolder

class TelnoRaDetailsActivity : ComposeActivity(), KoinComponent {
	private val domain by inject<FeatureToggles>()
	private val parameters by lazy { TelnoRaActivityHolder(this) }
	private val controller by inject<TelnoRaDetailsTracking>()

	/**
	 * Kind 0 of ActivityActionLambda builds the Koin parameters from this activity's intent; the
	 * cast holds because that branch returns parametersOf.
	 */
	@Suppress("UNCHECKED_CAST")
	private val detailsViewModel by viewModel<TelnoRaDetailsViewModel>(
		parameters = ActivityActionLambda(this, 0) as () -> ParametersHolder,
	)
	private val countdownViewModel by viewModel<TelnoRaCountdownViewModel>()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setActivityContent {
			TelnoRaDetailsScreen(
				detailsViewModel,
				parameters,
				countdownViewModel,
				domain,
				EnergyActivityAction(1, this@TelnoRaDetailsActivity),
			)
		}
	}

	/**
	 * Tracking runs before super.onResume, so the screen view is recorded first.
	 */
	override fun onResume() {
		controller.trackScreen()
		super.onResume()
	}

	companion object {
		fun newIntent(
			context: Context,
			arg: Boolean?,
		): Intent = Intent(context, TelnoRaDetailsActivity::class.java).apply {
			putExtra("has_production_key", arg)
		}
	}
}
