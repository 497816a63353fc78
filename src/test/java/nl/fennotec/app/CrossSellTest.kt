package nl.fennotec.app

import app.crosssell.SyncStatusRepository
import app.crosssell2.CrossSellAddressOffers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.fennotec.app.crosssell.CrossSellActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The stand-in's energy cross-sell offer opens the content's energy cross-sell page. */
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
    fun theEnergyOfferShowsTheEnergyCrossSellPage() {
        logInAtStubBackend()
        awaitContentSync()
        var offers: CrossSellAddressOffers? = null
        CoroutineScope(Dispatchers.IO).launch {
            GlobalContext.get().get<SyncStatusRepository>().observeCrossSellOffers().collect { offers = it }
        }
        idleMainUntil { offers != null }
        val offer = offers!!.energyOffer!!
        // started from an activity, as the dashboard does
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        CrossSellActivity.start(host, offer)
        val page = Robolectric.buildActivity(CrossSellActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        idleMainUntil { page.shownTexts().any { it.equals("Ook energie?", ignoreCase = true) } }
        idleMainUntil { "Alles-in-1 Basis" in page.viewTexts() }
        // the offer, the advantages and the present of the content's page
        assertTrue(page.viewTexts().toString(), "Bekijk aanbod" in page.viewTexts() && "Combinatievoordeel" in page.viewTexts())
        assertTrue(page.shownTexts().toString(), "Een welkomstcadeau" in page.shownTexts())
    }
}
