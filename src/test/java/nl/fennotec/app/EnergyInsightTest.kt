/*
 * A Robolectric test that opens the energy insight screen from the monthly usage card and checks
 * the day's usage texts. It then switches to the costs tab and checks the amounts there. The
 * backend starts once for the class, and resetAppProcess runs after the test.
 */
package nl.fennotec.app

import nl.fennotec.app.dashboard.energy.insight.EnergyInsightActivity
import nl.fennotec.app.main.MainActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The energy insight graphs, opened from the energy dashboard's monthly usage card: the stand-in's usage and costs. */
@RunWith(RobolectricTestRunner::class)
class EnergyInsightTest {

    @After
    fun tearDown() {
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
    fun theMonthlyUsageCardOpensTheInsightWithTheStandInsUsageAndCosts() {
        logInAtStubBackend()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // the card's tap: EnergyNavigationEvent.OpenEnergyUsage
        val intent = main.openFromDashboard(0, "Verbruik december", EnergyInsightActivity::class.java)
        val activity = Robolectric.buildActivity(EnergyInsightActivity::class.java, intent).setup().get()
        // The graph data arrives after setup, so the test waits for the usage label before
        // asserting.
        idleMainUntil { activity.shownTexts().contains("Stroomverbruik") }
        assertTrue(activity.shownTexts().toString(), activity.shownTexts().containsAll(listOf("Inzicht", "Verbruik op 11 december 2026", "10 kWh")))
        // the day's expected electricity usage, under its own label
        assertTrue(activity.shownTexts().toString(), listOf("Verwacht stroomverbruik", "10 kWh") in activity.shownTexts().windowed(2))
        activity.clickText("Kosten")
        // The tab switch replaces the texts, so waiting for a "Kosten op" heading keeps the
        // asserts from reading the usage texts still on screen.
        idleMainUntil { activity.shownTexts().any { it.startsWith("Kosten op") } }
        // Only the amounts need their no-break space after the euro sign made plain to match the
        // expected strings.
        val costs = activity.shownTexts().map { it.replace('\u00A0', ' ') }
        assertTrue(costs.toString(), costs.containsAll(listOf("Kosten op 11 december 2026", "€ 2,92", "€ 6,58", "€ 9,40")))
    }
}
