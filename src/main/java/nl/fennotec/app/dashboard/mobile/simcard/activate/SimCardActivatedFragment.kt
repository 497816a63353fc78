/*
 * Shows the SIM-activated Compose screen, whose back action pops the navigation back stack.
 */
package nl.fennotec.app.dashboard.mobile.simcard.activate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import compose.createComposeView

class SimCardActivatedFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Looked up once before composition, so the back lambda reuses this controller instead of
        // resolving it on each click.
        val navController = findNavController()
        return createComposeView {
            ActivatedScreen(onPopBackStack = { navController.popBackStack() })
        }
    }
}
