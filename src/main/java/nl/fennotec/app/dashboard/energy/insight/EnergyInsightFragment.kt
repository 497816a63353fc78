/*
 * Hosts the energy insight Compose screen, backed by a view model that is built from the price cap
 * argument. Events from the view model's queue go to the navigator while the view exists, and a
 * screen view is tracked whenever the fragment starts.
 */
package nl.fennotec.app.dashboard.energy.insight

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import compose.createComposeView
import nl.fennotec.app.presentation.dashboard.energy.insight.EnergyInsightTracking
import nl.fennotec.app.presentation.dashboard.energy.insight.EnergyInsightViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class EnergyInsightFragment : Fragment() {
    private val navigator by lazy { EnergyInsightNavigator(this) }

    private val tracker by inject<EnergyInsightTracking>()

    // The price cap flag from the arguments is handed to the view model
    private val viewModel by viewModel<EnergyInsightViewModel>(
        parameters = { parametersOf(requireArguments().getBoolean(SHOW_PRICE_CAP_ARG)) },
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = createComposeView {
        EnergyInsightScreen(viewModel)
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so returning to the screen tracks it again.
        tracker.trackScreen()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Binding to the view lifecycle stops event delivery to the navigator once the view is
        // destroyed.
        viewModel.eventQueueView.observe(viewLifecycleOwner, navigator)
    }

    companion object {
        const val SHOW_PRICE_CAP_ARG = "SHOW_PRICE_CAP_ARG"
    }
}
