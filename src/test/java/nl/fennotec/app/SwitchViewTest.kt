/*
 * Builds the switch with BTSwitchViewFactory and taps it, then applies BTSwitchStateUpdater to the
 * same view and reads the result through ViewBtSwitchBinding.
 */
package nl.fennotec.app

import android.view.ContextThemeWrapper
import android.view.View
import nl.fennotec.app.databinding.ViewBtSwitchBinding
import nl.fennotec.app.generic.compose.composable.BTSwitchStateUpdater
import nl.fennotec.app.generic.compose.composable.BTSwitchViewFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The switch view that AndroidSwitchView builds and updates: a tap reaches the listener, setting it does not; loading shows the ring. */
@RunWith(RobolectricTestRunner::class)
class SwitchViewTest {

    @After
    fun tearDown() {
        resetAppProcess()
    }

    @Test
    fun theSwitchReportsTapsAndShowsItsLoadingState() {
        val taps = mutableListOf<Boolean>()
        // The factory gets the app's theme through this wrapper, as a screen's context would carry
        // it.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        // Built with true, the switch starts on, so the tap turns it off and the listener records
        // false.
        val view = BTSwitchViewFactory({ taps += it }, true)(context)
        // bind finds the switch and the progress bar in the factory's view, which are the same
        // widgets the updater changes.
        val binding = ViewBtSwitchBinding.bind(view)
        binding.switchView.performClick()
        assertEquals(listOf(false), taps)
        BTSwitchStateUpdater(true, true, true)(view)
        // checked again, without a report
        assertEquals(listOf(false), taps)
        assertEquals(true, binding.switchView.isChecked)
        assertEquals(View.VISIBLE, binding.progressBar.visibility)
    }
}
