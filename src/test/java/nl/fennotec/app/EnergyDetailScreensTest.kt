package nl.fennotec.app

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import nl.fennotec.app.dashboard.energy.forecaster.GreenEnergyForecasterActivity
import nl.fennotec.app.dashboard.energy.free.TelnoRaDetailsActivity
import nl.fennotec.app.dashboard.energy.free.banner.TelnoRaBannerActivity
import nl.fennotec.app.main.MainActivity
import android.content.Intent
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The energy detail screens that the energy dashboard's buttons open in the running app show the stand-in's figures of contract 48123456. */
@RunWith(RobolectricTestRunner::class)
class EnergyDetailScreensTest {

    @After
    fun tearDown() {
        ze.f_2.clearTestValues()
        contract.addProperty("propositionType", "Regular")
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

    /** The stand-in's energy contract, whose proposition the dashboard follows. */
    private val contract
        get() = StubBackend.data.getAsJsonArray("energyProducts")[0].asJsonObject

    /** The texts shown, amounts with a plain space after the euro sign. */
    private fun Activity.texts() = shownTexts().map { it.replace('\u00A0', ' ') }

    /** Taps [button] on the energy dashboard and opens the [screen] that it starts, as Android does. */
    private fun <T : Activity> open(button: String, screen: Class<T>): T {
        logInAtStubBackend()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return Robolectric.buildActivity(screen, main.openFromDashboard(0, button, screen)).setup().get()
    }

    @Test
    @Config(qualifiers = "w411dp-h2400dp")
    fun theFreeEnergyDashboardsButtonOpensTheWeekendsFreeUsage() {
        // a free energy contract, during the campaign of the provider's Remote Config
        contract.addProperty("propositionType", "SummerFreeEnergy")
        ze.f_2.setTestValue("free_energy_start_date", "2026-11-01")
        ze.f_2.setTestValue("free_energy_end_date", "2027-02-28")
        logInAtStubBackend()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        framesUntil { "Je gratis stroom" in main.page() }
        // the free energy dashboard opens its banner (EnergyNavigationEvent.OpenTelnoRaBanner) with
        // each of its data until the banner has been seen, which this test doesn't open
        main.startedScreen(TelnoRaBannerActivity::class.java)
        main.pageView()!!.clickText("Je gratis stroom")
        var intent: Intent? = null
        framesUntil {
            intent = generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className != TelnoRaBannerActivity::class.java.name }
            intent != null
        }
        assertEquals(TelnoRaDetailsActivity::class.java.name, intent!!.component?.className)
        val activity = Robolectric.buildActivity(TelnoRaDetailsActivity::class.java, intent).setup().get()
        idleMainUntil { activity.shownTexts().any { it.contains("kWh") } }
        assertTrue(activity.texts().toString(), activity.texts().containsAll(listOf("Gratis stroom", "28 - 29 nov", "14,20 kWh", "5 - 6 dec", "12,80 kWh", "€ 7,83")))
        // the info card's countdown stands below its text and buttons; its title says whether free
        // energy is on at this hour
        val countdown = listOf("Gratis stroom begint over", "Nu gratis stroom").first { it in activity.texts() }
        fun bounds(text: String) = activity.semanticsNodes(merging = false)
            .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }.boundsInRoot
        assertTrue(bounds(countdown).top >= bounds("Tips op Instagram").bottom)
    }

    @Test
    fun theGreenEnergyButtonOpensTheForecastersGreenShareOfToday() {
        ze.f_2.setTestValue("feature_flag_green_energy_forecaster", "true")
        val activity = open("Groene stroom verwachting", GreenEnergyForecasterActivity::class.java)
        idleMainUntil { activity.shownTexts().contains("34%") }
        assertTrue(activity.texts().toString(), activity.texts().containsAll(listOf("Vandaag", "Morgen", "Totaal groen", "34%")))
    }
}
