// Stand-in for an obfuscated class the app's minifier placed in androidx.compose.runtime: the
// lifecycle library's viewModelScope.
package androidx.compose.runtime

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

object s1_2 {
    /** The view model's scope, cancelled when the view model is cleared. */
    @JvmStatic
    fun k(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
