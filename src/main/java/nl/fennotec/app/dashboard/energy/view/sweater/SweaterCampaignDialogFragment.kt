/*
 * Supplies this dialog's view as Compose content that shows a campaign popup; its two callbacks
 * are built once for this fragment and passed in along with the popup padding.
 */
package nl.fennotec.app.dashboard.energy.view.sweater

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.fragment.app.DialogFragment
import app.campaign.CampaignPopup
import compose.Dimens
import compose.createComposeView
import nl.fennotec.app.dashboard.energy.forecaster.NavigationClickAction

class SweaterCampaignDialogFragment : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Held in a local so the composition lambda and its remember keys refer to this fragment.
        val fragment = this
        return createComposeView {
            // Keyed on the fragment so each recomposition reuses the same callback objects instead
            // of creating new ones.
            val dontShowAgain: () -> Unit = remember(fragment) { NavigationClickAction(1, fragment) }
            val onDismiss: () -> Unit = remember(fragment) { fragment::dismiss }
            CampaignPopup(
                dontShowAgain,
                onDismiss,
                Modifier.padding(Dimens.popupPadding)
            )
        }
    }

}
