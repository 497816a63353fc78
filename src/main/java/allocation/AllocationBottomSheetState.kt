/*
 * Shows a bottom sheet whose Compose content asks the allocation question and offers two buttons.
 * Each button calls close, which posts an empty fragment result under its own key and then
 * dismisses the sheet. The fragment that showed it learns the answer only through listeners
 * registered with the sheet's parent fragment manager for those two keys. Dismissing the sheet any
 * other way posts no result.
 */
package allocation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import compose.Dimens
import compose.createComposeView
import nl.fennotec.app.R
import nl.fennotec.app.generic.compose.composable.BodyText

/**
 * The allocation permission bottom sheet: asks whether the meter's readings may be used for the
 * allocation. Its choices reach the fragment that showed it as the fragment results
 * "onAgreeClicked" and "onLaterClicked"; either closes the sheet.
 */
class AllocationBottomSheetState : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = createComposeView {
        // The sheet keeps no state of its own, so a recreated view simply shows the same question
        // again.
        Column(Modifier.padding(Dimens.padding), verticalArrangement = Arrangement.spacedBy(Dimens.spacing)) {
            BodyText(stringResource(R.string.energy_dashboard_allocation_mandate_title), bold = true)
            TextButton(onClick = { close("onAgreeClicked") }) {
                Text(stringResource(R.string.energy_dashboard_allocation_mandate_accept))
            }
            TextButton(onClick = { close("onLaterClicked") }) {
                Text(stringResource(R.string.energy_dashboard_allocation_mandate_later))
            }
        }
    }

    private fun close(result: String) {
        // The bundle is empty because the request key alone carries the choice. The result is
        // posted before dismiss, while the sheet is still attached.
        setFragmentResult(result, Bundle(0))
        dismiss()
    }
}
