/*
 * Covers the free energy banner and the debug screens without changing backend responses; values
 * set with setTestValue are cleared in tearDown before resetAppProcess. The banner test waits
 * until EnergyProductSource records the banner as shown. The confirmation sheet test reads what
 * the sheet logs through a Timber tree it plants for the test, and the feature notifier test feeds
 * versions straight into the screen's view model.
 */
package nl.fennotec.app

import android.widget.RadioButton
import androidx.fragment.app.DialogFragment
import com.jalsanix.utility.bouncer.scenario.feature.debugging.FeatureNotifierDebugActivity
import com.jalsanix.utility.bouncer.scenario.feature.debugging.FeatureNotifierDebugViewModel
import com.jalsanix.utility.bouncer.scenario.feature.debugging.model.VersionUIModel
import energydata.EnergyProductSource
import nl.fennotec.app.dashboard.energy.free.banner.TelnoRaBannerActivity
import nl.fennotec.app.debug.DebugActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import timber.log.Timber

/** The free energy banner, the debug screen that opens it and the other debug screens. */
@RunWith(RobolectricTestRunner::class)
class DebugScreensTest {

    @After
    fun tearDown() {
        ze.f_2.clearTestValues()
        resetAppProcess()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StubBackend.start()

        @JvmStatic
        @AfterClass
        fun stopBackend() = StubBackend.stop()
    }

    @Test
    fun freeEnergyBannerShowsTheGreenEnergyCampaignAndIsMarkedShown() {
        // the green energy campaign of the provider's Remote Config
        ze.f_2.setTestValue("green_energy_start_date", "2026-11-01")
        ze.f_2.setTestValue("green_energy_end_date", "2027-02-28")
        logInAtStubBackend()
        val activity = Robolectric.buildActivity(TelnoRaBannerActivity::class.java).setup().get()
        // Waiting on the flag rather than on a text makes the test fail if opening the banner
        // never marks it as shown; the texts are read only after that.
        idleMainUntil { get<EnergyProductSource>(EnergyProductSource::class.java).isTelnoRaBannerShown() }
        val texts = activity.shownTexts()
        assertTrue(texts.toString(), texts.containsAll(listOf("GRATIS GROENE STROOM", "Begrepen")))
        // The body text is matched only by its start.
        assertTrue(texts.toString(), texts.any { it.startsWith("Op zonnige en winderige momenten") })
    }

    @Test
    fun debugScreenShowsItsEntriesAndOpensTheFreeEnergyBanner() {
        val activity = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        // One entry is the wait condition; the asserts then require the other entries in the same
        // shown texts.
        idleMainUntil { activity.shownTexts().contains("PreferredAppUpdateDialog") }
        assertTrue(activity.shownTexts().toString(), activity.shownTexts().containsAll(listOf("AI1 TV Details", "Green Forecaster", "Free Energy Intro", "Confirmation Dialog (stay onPause)")))
        activity.clickText("Free Energy Intro")
        // This is read without waiting, so the click must start the banner at once;
        // nextStartedActivity also removes the intent from the recorded starts.
        assertEquals(TelnoRaBannerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    /** The debug screen's sample confirmation sheet, once its dialog is up. */
    private fun DebugActivity.debugSheet(): DialogFragment {
        // The cast to a nullable DialogFragment lets the wait go on while no fragment has the tag
        // yet.
        idleMainUntil { (supportFragmentManager.findFragmentByTag("debug") as DialogFragment?)?.dialog?.isShowing == true }
        return supportFragmentManager.findFragmentByTag("debug") as DialogFragment
    }

    @Test
    fun debugConfirmationSheetLogsItsModelConfirmedOrCancelled() {
        val logged = mutableListOf<String>()
        // Every logged message, of any priority or tag, is kept in logged.
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logged += message }
        }
        // Timber's planted trees are global, so the finally uproots this one even when an assert
        // fails, and later tests do not keep logging into this list.
        Timber.plant(tree)
        try {
            val activity = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
            idleMainUntil { activity.shownTexts().contains("Confirmation Dialog (stay onPause)") }
            activity.clickText("Confirmation Dialog (stay onPause)")
            val sheet = activity.debugSheet()
            idleMainUntil { "Confirm" in sheet.dialog!!.shownTexts() }
            sheet.dialog!!.clickText("Confirm")
            // Waiting for the fragment to be gone as well keeps debugSheet from finding the
            // confirmed sheet again after the second click.
            idleMainUntil { "Title Confirmed" in logged && activity.supportFragmentManager.findFragmentByTag("debug") == null }

            activity.clickText("Confirmation Dialog (stay onPause)")
            // cancel takes the dialog's cancel path rather than a button, so the sheet logs its
            // model as Cancelled.
            activity.debugSheet().dialog!!.cancel()
            idleMainUntil { "Title Cancelled" in logged }
        } finally {
            Timber.uproot(tree)
        }
    }

    @Test
    fun featureNotifierDebugScreenListsTheVersionsWithTheActiveOneChecked() {
        val activity = Robolectric.buildActivity(FeatureNotifierDebugActivity::class.java).setup().get()
        val store = activity.viewModelStore
        // keys lists the store's view models, and single requires exactly one
        // FeatureNotifierDebugViewModel.
        val viewModel = store.keys().mapNotNull { store[it] }.filterIsInstance<FeatureNotifierDebugViewModel>().single()
        // Setting the versions directly feeds the list without any backend; the Boolean marks the
        // active version, which the row's checked state must follow.
        viewModel.versions.value = listOf(VersionUIModel("1.33.0", true), VersionUIModel("1.34.0", false))
        // Two children means both rows are laid out, and each row is a RadioButton.
        idleMainUntil { activity.ui.recyclerView.childCount == 2 }
        val rows = (0 until 2).map { activity.ui.recyclerView.getChildAt(it) as RadioButton }
        assertEquals(listOf("1.33.0", "1.34.0"), rows.map { it.text.toString() })
        assertEquals(listOf(true, false), rows.map { it.isChecked })
        rows[1].performClick()
        // The click checks the second row; the first row's state after the click is not asserted.
        assertTrue(rows[1].isChecked)
    }
}
