package nl.fennotec.app

import android.content.Intent
import nl.fennotec.app.dashboard.energy.tariffs.EnergyTariffsDetailsActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The dynamic tariffs details, opened as the contract list opens them, show the stand-in's first day. */
@RunWith(RobolectricTestRunner::class)
class TariffsDetailsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StubBackend.start()

        @JvmStatic
        @AfterClass
        fun stopBackend() = StubBackend.stop()
    }

    @After
    fun tearDown() = resetAppProcess()

    @Test
    fun theFirstDaysTariffsAreShown() {
        logInAtStubBackend()
        val intent = Intent(RuntimeEnvironment.getApplication(), EnergyTariffsDetailsActivity::class.java)
        val activity = Robolectric.buildActivity(EnergyTariffsDetailsActivity::class.java, intent).setup().get()
        idleMainUntil { "Gemiddeld stroomtarief" in activity.shownTexts() }
        assertTrue(activity.shownTexts().containsAll(listOf("Dynamische tarieven", "11 dec", "€ 0,279 /kWh")))
    }
}
