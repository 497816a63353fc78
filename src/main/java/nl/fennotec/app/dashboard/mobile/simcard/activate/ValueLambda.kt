/*
 * Applies a received value to a target chosen by mode: 0 stores a TextFieldValue into a state
 * holder, and any other mode shows or hides the splash activity's snow view.
 */
package nl.fennotec.app.dashboard.mobile.simcard.activate

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import nl.fennotec.app.splash.SplashActivity

internal class ValueLambda(
    private val mode: Int,
    private val `target`: Any,
) : Function1<Any?, Unit> {
    override operator fun invoke(it: Any?) {
        when (mode) {
          0 -> (target as MutableState<TextFieldValue>).value = it as TextFieldValue
          else -> (target as SplashActivity).ui.snow.visibility = if (it as Boolean) View.VISIBLE else View.GONE
        }
    }
}
