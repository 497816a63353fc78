/*
 * Shows the MelreRo screen in a Compose view created for this fragment. It routes the view model's
 * events to a MelreRoNavigator built for the same fragment.
 */
package nl.fennotec.app.dashboard.energy.melrero

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import nl.fennotec.app.presentation.dashboard.energy.melrero.MelreRoViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import compose.ComposeHelpers

class MelreRoFragment : Fragment() {

  private val viewModel: MelreRoViewModel by viewModel()
  /**
   * Created on first use and kept for the fragment's lifetime, so each new view observes with the
   * same navigator.
   */
  private val observer by lazy { MelreRoNavigator(this) }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    return ComposeHelpers.createComposeView(
      this,
      content = {
        MelreRoScreen(viewModel)
      },
    )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Observation is tied to viewLifecycleOwner, so it follows the view's lifecycle rather than
    // the fragment's.
    viewModel.events.observe(viewLifecycleOwner, observer)
  }
}
