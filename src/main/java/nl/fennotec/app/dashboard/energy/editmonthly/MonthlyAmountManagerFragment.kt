package nl.fennotec.app.dashboard.energy.editmonthly

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.n2_2
import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import compose.createComposeView
import nl.fennotec.app.R
import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.MonthlyAmountActions
import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.MonthlyAmountManagerViewModel
import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.PrepaymentTracking
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Hosts the monthly amount manager screen and handles the navigation events of its view model.
 */
class MonthlyAmountManagerFragment :
	Fragment(),
	MonthlyAmountActions {
	/**
	 * Injected lazily on first access, so the release in onDestroyView creates the presenter if
	 * nothing used it before.
	 */
	private val presenter: PrepaymentTracking by inject()

	/**
	 * Scoped to this fragment, so the compose screen and the event observer share one view model
	 * instance.
	 */
	private val viewModel: MonthlyAmountManagerViewModel by viewModel()

	override fun onViewCreated(
		view: View,
		savedInstanceState: Bundle?,
	) {
		// Set up event listener to handle navigation actions from the ViewModel
		viewModel.events.observe(viewLifecycleOwner, this)
	}

	/**
	 * Navigates to the advice information screen.
	 */
	override fun onConfirm() {
		// The action id must exist in the navigation graph of the host, or navigation fails at
		// runtime.
		n2_2.d(this).p(ActionOnlyNavDirections(R.id.actionAmountMangerToAdviceInformationScreen))
	}

	/**
	 * Navigates to the personal advice screen.
	 */
	override fun onDecrease() {
		n2_2.d(this).p(ActionOnlyNavDirections(R.id.actionAmountMangerToPersonalAdviceScreen))
	}

	/**
	 * Navigates back through the activity's back press dispatcher.
	 */
	override fun onIncrease() {
		// Does nothing when the fragment is not attached to an activity.
		activity
			?.onBackPressedDispatcher
			?.onBackPressed()
	}

	/**
	 * Creates the view hierarchy for this fragment.
	 *
	 * @param inflater The [LayoutInflater] used to inflate views.
	 * @param container The parent [ViewGroup] that the UI will be attached to, if any.
	 * @param savedInstanceState A [Bundle] containing saved state values, if any.
	 */
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View =
		createComposeView {
			// The same view model instance observed in onViewCreated is handed to the screen.
			MonthlyAmountManagerScreen(viewModel = viewModel)
		}

	/**
	 * Called when the fragment's UI is being destroyed.
	 * Releases the injected presenter.
	 */
	override fun onDestroyView() {
		super.onDestroyView()
		// Runs after the superclass has torn down the view, on every view destruction, not only
		// when the fragment is removed.
		presenter.release()
	}

	companion object {
		const val DEFAULT_INDEX = 0
	}
}
