/*
 * Robolectric tests of the dynamic contract's dashboard cards. Each test logs in against
 * StubBackend, builds MainActivity, takes the Intent that a card starts, may check its extras, and
 * builds the detail activity from it. @Before sets the shared contract JSON to Dynamic and @After
 * puts Fixed back, because StubBackend's data lives for the whole class. Assertions compare lists
 * of shown texts with no-break spaces made plain, and use adjacent pairs of texts to tie a bar's
 * label to its value.
 */
package nl.fennotec.app

import android.app.Activity
import nl.fennotec.app.dashboard.energy.costs.LanteRiaDetailsActivity
import nl.fennotec.app.dashboard.energy.tariffs.EnergyTariffsDetailsActivity
import nl.fennotec.app.dashboard.energy.usage.EnergyUsageDetailsActivity
import nl.fennotec.app.main.MainActivity
import org.joda.time.LocalDate
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The dynamic (hourly) contract's energy dashboard in the running app: its tariffs, usage and
 * costs cards open the detail screens, which show the stand-in's figures of contract 48123456.
 */
@RunWith(RobolectricTestRunner::class)
class EnergyDetailsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StubBackend.start()

        @JvmStatic
        @AfterClass
        fun stopBackend() = StubBackend.stop()
    }

    /** The stand-in's energy contract, whose type the dashboard follows. */
    private val contract
        get() = StubBackend.data.getAsJsonArray("energyProducts")[0].asJsonObject

    /**
     * Runs before each test logs in, so the dashboard that is fetched afterwards already sees the
     * dynamic type.
     */
    @Before
    fun dynamicContract() = contract.addProperty("contractType", "Dynamic")

    @After
    fun tearDown() {
        // Restores the type the other test classes expect; the JSON object is shared, so the
        // change would otherwise leak.
        contract.addProperty("contractType", "Fixed")
        resetAppProcess()
    }

    /**
     * Amounts carry a no-break space after the euro sign; it becomes a plain space so expected
     * strings can be typed with an ordinary one.
     */
    private fun Activity.texts() = shownTexts().map { it.replace('\u00A0', ' ') }

    /** Each text shown with the one after it: a comparison bar's label and its usage. */
    private fun Activity.bars() = texts().windowed(2)

    /** Taps [card] on the energy dashboard and opens the [screen] that it starts, as Android does. */
    private fun <T : Activity> open(card: String, screen: Class<T>, check: (android.content.Intent) -> Unit = {}): T {
        logInAtStubBackend()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // check runs on the Intent before the screen is built, so a test can assert the extras
        // exactly as the dashboard set them. The default does nothing.
        val intent = main.openFromDashboard(0, card, screen).also(check)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    @Test
    fun theTariffsCardOpensTheDaysHourlyTariffs() {
        val activity = open("Tarieven van vandaag", EnergyTariffsDetailsActivity::class.java)
        // Waits for the average tariff label, which only shows once the tariffs have loaded.
        idleMainUntil { "Gemiddeld stroomtarief" in activity.texts() }
        assertTrue(activity.texts().toString(), activity.texts().containsAll(listOf("Dynamische tarieven", "11 dec", "12 dec", "€ 0,279 /kWh", "Inkoopprijs", "€ 0,090 /kWh")))
    }

    @Test
    fun theUsageCardOpensTheDaysUsageAndTheHouseholdComparisonAndItsGasButtonTheGasUsage() {
        // the card's tap: the week's date and the usage type (EnergyNavigationEvent.OpenUsageDetails)
        val activity = open("Stroomverbruik deze week", EnergyUsageDetailsActivity::class.java) {
            // Compared as a LocalDate, so the dashboard has to put a serializable LocalDate into
            // the extra, not a string.
            assertEquals(LocalDate(2026, 12, 10), it.getSerializableExtra("selected_date"))
            // toString() compares the type by its name, so the check does not depend on the
            // extra's exact class.
            assertEquals("ElectricityConsumption", it.getSerializableExtra("selected_type").toString())
        }
        // Waits for the total usage, which appears once the day's data has loaded.
        idleMainUntil { activity.shownTexts().contains("291 kWh") }
        assertTrue(activity.texts().toString(), activity.texts().containsAll(listOf("Verbruik", "31 kWh", "Vergelijk je verbruik", "Vergeleken met andere huishoudens")))
        // each household's bar: its label, then its usage
        assertTrue(activity.bars().toString(), activity.bars().containsAll(listOf(listOf("2 personen", "225 kWh"), listOf("3 personen", "290 kWh"), listOf("4 personen", "335 kWh"))))
        // the type buttons above the usage: gas shows the gas usage and the houses' comparison
        activity.clickText("Gas")
        // Clicking Gas changes the page in place. Waiting for a house-type label makes sure the
        // gas comparison has replaced the household one before the asserts run.
        idleMainUntil { activity.shownTexts().contains("Tussenwoning") }
        assertTrue(activity.texts().toString(), activity.texts().containsAll(listOf("Totaal december", "16 m³", "Vergeleken met andere woningen")))
        // windowed(2) pairs each text with the next one, for example [Tussenwoning, 135 m³], so a
        // value shown under the wrong label fails.
        assertTrue(activity.bars().toString(), activity.bars().containsAll(listOf(listOf("Tussenwoning", "135 m³"), listOf("Hoekwoning", "168 m³"), listOf("Vrijstaande woning", "240 m³"))))
    }

    @Test
    fun theCostsCardOpensThePeriodsCosts() {
        // the card's tap: the week's date (EnergyNavigationEvent.OpenCostsDetails)
        val activity = open("Kosten deze week", LanteRiaDetailsActivity::class.java) {
            // Only the date is passed for costs; unlike the usage card, no type extra is checked.
            assertEquals(LocalDate(2026, 12, 10), it.getSerializableExtra("selected_date"))
        }
        idleMainUntil { activity.shownTexts().contains("Totaal") }
        assertTrue(activity.texts().toString(), activity.texts().containsAll(listOf("Kosten", "Stroom", "€ 8,91", "Gas", "€ 22,01", "Totaal", "€ 32,81")))
    }
}
