/*
 * Serves a cross-sell offer from StubBackend, logs in, moves the last sync time back, then follows
 * the All-in-1 dashboard's offer button to CrossSellActivity and checks the page's texts. The
 * backend runs for the whole class, and resetAppProcess runs after each test.
 */
package nl.fennotec.app

import app.crosssell.SyncStatusRepository
import nl.fennotec.app.crosssell.CrossSellActivity
import nl.fennotec.app.main.MainActivity
import org.joda.time.DateTime
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The All-in-1 dashboard's cross-sell offer, for energy at the customer's address, opens the
 * content's energy cross-sell page.
 */
@RunWith(RobolectricTestRunner::class)
class CrossSellTest {
    @After
    fun tearDown() = resetAppProcess()

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StubBackend.start()

        @JvmStatic
        @AfterClass
        fun stopBackend() = StubBackend.stop()
    }

    @Test
    fun theDashboardsEnergyOfferShowsTheEnergyCrossSellPage() {
        // The offer must be replaced before login so the response marks energy as CrossSell while
        // All-in-1 and mobile are already Customer, which yields the energy offer.
        StubBackend.server.replaceResource(
            "home/v1/crossSell/offer",
            """{"crossSellOffers": [{"streetName": "Voorbeeldstraat", "houseNumber": "12", "extension": "A", "zipCode": "3511AB", "city": "Utrecht", "energy": "CrossSell", "allInOne": "Customer", "mobile": "Customer"}]}""",
        )
        logInAtStubBackend()
        awaitContentSync()
        // the dashboard offers again two months after the customer last saw the offers
        GlobalContext.get().get<SyncStatusRepository>().setLastSyncTime(DateTime.now().minusMonths(3))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Tab 2 is the All-in-1 dashboard; openFromDashboard answers the intent that the button
        // starts, and the page is built from that intent.
        val intent = main.openFromDashboard(2, "Bekijk aanbod", CrossSellActivity::class.java)
        val page = Robolectric.buildActivity(CrossSellActivity::class.java, intent).setup().get()
        idleMainUntil { page.shownTexts().any { it.equals("Ook energie?", ignoreCase = true) } }
        idleMainUntil { "Alles-in-1 Basis" in page.viewTexts() }
        // the offer, the advantages and the present of the content's page
        assertTrue(page.viewTexts().toString(), "Bekijk aanbod" in page.viewTexts() && "Combinatievoordeel" in page.viewTexts())
        assertTrue(page.shownTexts().toString(), "Een welkomstcadeau" in page.shownTexts())
    }
}
