/*
 * A Robolectric test that opens the price cap screen from the energy dashboard and checks its
 * electricity and gas texts. It changes StubBackend's monthly amount resource only while the
 * dashboard loads, so that the card appears. It puts the original text back before the detail
 * screen is built.
 */
package nl.fennotec.app

import nl.fennotec.app.dashboard.energy.melrero.MelreRoActivity
import nl.fennotec.app.main.MainActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The feed-in (price cap) figures of the energy contract, as the stand-in gives them, opened from the energy dashboard's price cap card. */
@RunWith(RobolectricTestRunner::class)
class MelreRoTest {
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
    fun thePriceCapCardOpensTheStandInsElectricityAndGasCaps() {
        // the dashboard shows the card for an advice calculated before 2025 (EnergyStateChecker.START_DATE)
        val path = "energy/v2/contract/48123456/monthlyAmount"
        // The original body is kept so it can be restored once the dashboard has produced the
        // intent.
        val amount = StubBackend.server.resource(path)!!
        // A plain text replace on the JSON body, so the value changes only if that exact number
        // occurs in it.
        StubBackend.server.replaceResource(path, amount.replace("1796943600000", "1733007600000"))
        logInAtStubBackend()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val intent = main.openFromDashboard(0, "Prijsplafond", MelreRoActivity::class.java)
        // Restored before the detail screen starts, so MelreRoActivity reads the unchanged
        // resource.
        StubBackend.server.replaceResource(path, amount)
        val activity = Robolectric.buildActivity(MelreRoActivity::class.java, intent).setup().get()
        // Waits for the electricity label, which appears once the figures have loaded.
        idleMainUntil { activity.shownTexts().contains("Stroom") }
        assertTrue(activity.shownTexts().toString(), activity.shownTexts().containsAll(listOf("Prijsplafond", "Stroom", "Gas", "Verbruikt: 104",
            "310 kWh", "Vanaf 1 december geldt voor jou een plafond van 310 kWh.")))
    }
}
