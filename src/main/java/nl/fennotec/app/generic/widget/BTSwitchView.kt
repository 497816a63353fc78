/*
 * Keeps a switch and a progress bar in step with two inputs, state and loadingIsEnabled. Both
 * setters store their value and then call render, which derives every view property from the pair,
 * so the order of the two setters never matters.
 */
package nl.fennotec.app.generic.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import nl.fennotec.app.databinding.ViewBtSwitchBinding

/**
 * The app's switch with a loading state (view_bt_switch): a [SilentSwitchView] and, while
 * [state] is [State.LOADING] and loading is enabled, a progress ring in its place. Setting the
 * checked value does not report it to the listener; only the user's taps do.
 */
class BTSwitchView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : FrameLayout(context, attributeSet) {

    enum class State { ENABLED, LOADING }

    private val binding = ViewBtSwitchBinding.inflate(LayoutInflater.from(context), this)
    private var loadingIsEnabled = true

    var state: State = State.ENABLED
        set(value) {
            field = value
            render()
        }

    /** Sets the switch without reporting the change to the listener. */
    fun setChecked(checked: Boolean) = binding.switchView.setCheckedSilent(checked)

    /** Reports each checked change the user makes to [onChecked]. */
    fun setOnChecked(onChecked: (Boolean) -> Unit) =
        binding.switchView.setOnCheckedChangeListener { _, isChecked -> onChecked(isChecked) }

    /** Whether the loading state shows the progress ring; without it the switch only stops taking taps. */
    fun setLoadingIsEnabled(enabled: Boolean) {
        loadingIsEnabled = enabled
        render()
    }

    /**
     * ENABLED gives an enabled, visible switch and a gone ring. LOADING with loading enabled hides
     * the switch and shows the ring. LOADING without it leaves the switch visible but disabled.
     */
    private fun render() {
        val loading = state == State.LOADING
        binding.switchView.isEnabled = !loading
        // INVISIBLE rather than GONE, so the switch keeps its space and the view keeps its size
        // while the ring shows.
        binding.switchView.visibility = if (loading && loadingIsEnabled) View.INVISIBLE else View.VISIBLE
        binding.progressBar.visibility = if (loading && loadingIsEnabled) View.VISIBLE else View.GONE
    }
}
