package nl.fennotec.app.dashboard.allinone.internet

import agreement.AllocationBottomSheetState
import android.os.Bundle
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.MutableState
import androidx.fragment.app.setFragmentResult
import nl.fennotec.app.support.landing.isProductCardExpanded

// kind 0 handles a back press, 1 the "later" choice on the bottom sheet, any other kind toggles the expanded state.
class InternetDetailsClickAction(val kind: Int, val payload: Any?) : () -> Unit {
        override fun invoke() {
            when (kind) {
                // A null payload makes the back press a no-op; a non-null payload of another type
                // throws ClassCastException.
                0 -> (payload as OnBackPressedDispatcher?)?.onBackPressed()
                1 -> (payload as AllocationBottomSheetState).apply {
                    z0()
                    // Sends an empty result under the "onLaterClicked" key; listeners must
                    // register that exact key.
                    setFragmentResult("onLaterClicked", Bundle(0))
                }
                else -> {
                    // The unchecked cast only holds if the caller passes a MutableState<Boolean>;
                    // any other kind value ends up here.
                    val state = payload as MutableState<Boolean>
                    state.value = !isProductCardExpanded(state)
                }
            }
        }

}
