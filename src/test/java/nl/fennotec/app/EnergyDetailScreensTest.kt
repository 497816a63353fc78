package nl.fennotec.app

import android.app.Activity
import android.content.Intent
import nl.fennotec.app.dashboard.energy.forecaster.GreenEnergyForecasterActivity
import nl.fennotec.app.dashboard.energy.free.TelnoRaDetailsActivity
import nl.fennotec.app.main.MainActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The energy detail screens that the fixed-price contract's energy dashboard opens show the stand-in's figures of contract 48123456. */
@RunWith(RobolectricTestRunner::class)
class EnergyDetailScreensTest {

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

    private val context get() = RuntimeEnvironment.getApplication()

    /** The texts shown, amounts with a plain space after the euro sign. */
    private fun Activity.texts() = shownTexts().map { it.replace('\u00A0', ' ') }

    private inline fun <reified T : Activity> open(intent: Intent): T {
        logInAtStubBackend()
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    @Test
    fun freeEnergyDetailsShowTheWeekendsFreeUsage() {
        // the free energy campaign of the provider's Remote Config
        ze.f_2.setTestValue("free_energy_start_date", "2026-11-01")
        ze.f_2.setTestValue("free_energy_end_date", "2027-02-28")
        // as the usage details' free energy card opens them (EnergyUsageAction.OpenTelnoRaDetails)
        val activity = open<TelnoRaDetailsActivity>(TelnoRaDetailsActivity.newIntent(context, false))
        idleMainUntil { activity.shownTexts().any { it.contains("kWh") } }
        assertTrue(activity.texts().toString(), activity.texts().containsAll(listOf("Gratis stroom", "28 - 29 nov", "14,20 kWh", "5 - 6 dec", "12,80 kWh", "€ 7,83")))
    }

    @Test
    fun theDashboardsGreenEnergyButtonOpensTheForecastersGreenShareOfToday() {
        ze.f_2.setTestValue("feature_flag_green_energy_forecaster", "true")
        logInAtStubBackend()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val intent = main.openFromDashboard(0, "Groene stroom verwachting", GreenEnergyForecasterActivity::class.java)
        val activity = Robolectric.buildActivity(GreenEnergyForecasterActivity::class.java, intent).setup().get()
        idleMainUntil { activity.shownTexts().contains("34%") }
        assertTrue(activity.texts().toString(), activity.texts().containsAll(listOf("Vandaag", "Morgen", "Totaal groen", "34%")))
    }
}
