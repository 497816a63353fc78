/*
 * Ties the dashboard motion layout's progress to its header. Each new progress value moves and
 * fades the tab contents through TabTransitionListener and scales the header divider's elevation.
 * Progress comes from transition callbacks and from global layout passes, so a relayout reapplies
 * the current value. Listeners are added on resume and removed on pause.
 */
package nl.fennotec.app.dashboard.navigation

import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.ui.listeners.MotionLayoutListenerDefaults
import nl.fennotec.app.R
import nl.fennotec.app.databinding.FragmentDashboardBinding
import nl.fennotec.app.generic.widget.SavingMotionLayout
import ui.applyToTabs

internal class DashboardMotionObserver(
    private val binding: FragmentDashboardBinding,
    val fragment: Fragment
) : LifecycleObserver,
    MotionLayoutListenerDefaults,
    ViewTreeObserver.OnGlobalLayoutListener {

    private var lastProgress: Float? = null

    private val motionLayout: SavingMotionLayout
        get() = binding.motionLayout

    override fun onGlobalLayout() {
        motionLayout.startState
        motionLayout.endState
        onProgressChanged(motionLayout.progress)
    }

    override fun onProgressChanged(progress: Float) {
        // Layout passes and transition callbacks can report the same value, and an equal value is
        // skipped so the tabs are not restyled again.
        if (lastProgress == progress) return
        lastProgress = progress
        binding.tabLayout.applyToTabs(TabTransitionListener(this, progress))
        // Progress 0 gives no elevation, and progress 1 gives the full toolbar_elevation size.
        val elevation = progress * fragment.resources.getDimensionPixelSize(R.dimen.toolbar_elevation)
        binding.headerDivider.elevation = elevation
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        motionLayout.viewTreeObserver.addOnGlobalLayoutListener(this)
        motionLayout.addTransitionListener(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        motionLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        motionLayout.removeTransitionListener(this)
        // Clearing the cache lets the first value after the next resume apply even if it equals
        // the old one.
        lastProgress = null
    }
}
