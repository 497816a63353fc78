package nl.fennotec.app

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

/** The free energy banner (and the debug screen that opens it). */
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
        idleMainUntil { get<EnergyProductSource>(EnergyProductSource::class.java).isTelnoRaBannerShown() }
        val texts = activity.shownTexts()
        assertTrue(texts.toString(), texts.containsAll(listOf("GRATIS GROENE STROOM", "Begrepen")))
        assertTrue(texts.toString(), texts.any { it.startsWith("Op zonnige en winderige momenten") })
    }

    @Test
    fun debugScreenShowsItsEntriesAndOpensTheFreeEnergyBanner() {
        val activity = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        idleMainUntil { activity.shownTexts().contains("PreferredAppUpdateDialog") }
        assertTrue(activity.shownTexts().toString(), activity.shownTexts().containsAll(listOf("AI1 TV Details", "Green Forecaster", "Free Energy Intro", "Confirmation Dialog (stay onPause)")))
        activity.clickText("Free Energy Intro")
        assertEquals(TelnoRaBannerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
