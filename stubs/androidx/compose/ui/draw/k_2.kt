// Stand-in for an obfuscated class the app's minifier placed in androidx.compose.ui.draw: it
// switches a screen's loading state on and off.
package androidx.compose.ui.draw

import com.jalsanix.utility.utils.android.mvvm.model.UIState
import kotlinx.coroutines.flow.MutableStateFlow

object k_2 {
    /** Start loading. */
    @JvmStatic
    fun d(state: MutableStateFlow<UIState>) {
        state.value = UIState.LOADING
    }

    /** Stop loading: back to the normal state. */
    @JvmStatic
    fun e(state: MutableStateFlow<UIState>) {
        state.value = UIState.IDLE
    }
}
