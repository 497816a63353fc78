/*
 * Logs in at StubBackend and checks the dashboard shell: the active products that
 * ObserveActiveProductChange emits, the page MainActivity shows for each tab, the error state and
 * its retry, the mobile renewal link and the sweater campaign pop-up. Backend responses are
 * changed through replaceResource, which answers the previous content so that it can be put back
 * afterwards. tearDown clears the values set with setTestValue before resetAppProcess.
 */
package nl.fennotec.app

import android.content.Intent
import android.view.View
import androidx.fragment.app.findFragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import nl.fennotec.app.dashboard.energy.sweater.SweaterCampaignActivity
import nl.fennotec.app.dashboard.navigation.DashboardFragment
import nl.fennotec.app.domain.product.ObserveActiveProductChange
import nl.fennotec.app.main.MainActivity
import nl.fennotec.app.domain.product.model.Product
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The dashboard shell: the customer's active products, which its navigation follows, from the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    /**
     * A getter, so each use looks up the Koin context current at that moment rather than one kept
     * from before a reset.
     */
    private val koin get() = GlobalContext.get()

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
    fun dashboardShellSeesTheCustomersActiveProducts() {
        logInAtStubBackend()

        // Collected off the main thread: the product flows hand on through the main looper, which
        // the test runs.
        var products: Triple<Product?, Product?, Product?>? = null
        // first takes the first emitted triple in which all three products are set and then stops
        // collecting; earlier triples, with products missing, are skipped.
        val collection = CoroutineScope(Dispatchers.IO).launch {
            // The product lists load first (no active products yet), then arrive.
            products = koin.get<ObserveActiveProductChange>().observe()
                .first { (energy, mobile, allInOne) -> energy != null && mobile != null && allInOne != null }
        }
        idleMainUntil { products != null }
        collection.cancel()
        val (energy, mobile, allInOne) = products!!
        // Energy and mobile are matched by productId, All-in-1 by its customerProductNumber.
        assertEquals("48123456", energy?.identifier?.productId)
        assertEquals("7004561230", mobile?.identifier?.productId)
        assertEquals("9007890120", allInOne?.identifier?.customerProductNumber)
    }

    @Test
    fun mainScreenShowsTheEnergyFiguresAndSwitchesToTheMobileAndAllInOneDashboards() {
        logInAtStubBackend()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The energy tab shows first, and its usage line is the wait condition.
        framesUntil { "Stroom: 104 van 310 kWh" in main.page() }

        main.openTab(1)
        framesUntil { "Mobiel internet" in main.page() }
        // The energy line being gone shows that the pager has moved off the energy page, and not
        // merely that text was added.
        assertFalse("Stroom: 104 van 310 kWh" in main.page())

        main.openTab(2)
        framesUntil { "Zenderpakketten" in main.page() }
    }

    @Test
    fun aDashboardCallThatFailsShowsTheErrorStateFromWhichRetryShowsTheData() {
        // Removing the usage response makes the mobile dashboard's call fail; the old content is
        // kept for the retry, and !! requires that it existed.
        val usage = StubBackend.server.replaceResource(MOBILE_USAGE, null)!!
        logInAtStubBackend()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits for three tabs before openTab, as openFromDashboard does.
        framesUntil { main.findViewById<TabLayout>(R.id.tab_layout)?.tabCount == 3 }
        main.openTab(1)
        framesUntil { "Opnieuw proberen" in main.page() }

        // Restoring the response before the click lets the retry's call succeed, so the page moves
        // from the error state to the figures.
        StubBackend.server.replaceResource(MOBILE_USAGE, usage)
        main.pageView()!!.clickText("Opnieuw proberen")
        framesUntil { "Mobiel internet" in main.page() }
    }

    @Test
    fun theMobileRenewalOfferOpensThePortalsRenewalLink() {
        ze.f_2.setTestValue("feature_flag_mobile_renewal", "true")
        // The offer response is replaced with an active offer, and the finally puts the previous
        // one back even when an assert fails, so later tests see the usual response.
        val availability = StubBackend.server.replaceResource(MOBILE_OFFER, """{"offer": {"hasActiveOffer": true}}""")
        try {
            logInAtStubBackend()
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            framesUntil { main.findViewById<TabLayout>(R.id.tab_layout)?.tabCount == 3 }
            main.openTab(1)
            framesUntil { "Verleng je contract" in main.page() }
            main.pageView()!!.clickText("Verleng je contract")
            framesUntil { shadowOf(main).peekNextStartedActivity() != null }
            val link = shadowOf(main).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, link.action)
            // The link carries the mobile subscription's id, the same one the offer path is built
            // from.
            assertTrue(link.dataString, "mobile_renew_offer" in link.dataString!! && "contract_id=7004561230" in link.dataString!!)
        } finally {
            StubBackend.server.replaceResource(MOBILE_OFFER, availability)
        }
    }

    @Test
    fun theSweaterCampaignPopUpOpensTheCampaignWhoseButtonOpensItsLink() {
        ze.f_2.setTestValue("feature_flag_sweater_campaign", "true")
        logInAtStubBackend()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var popUp: View? = null
        framesUntil {
            val pager = main.findViewById<ViewPager>(R.id.view_pager)
            // The pop-up is looked up on every frame under its tag in DashboardFragment's child
            // fragments; it stays null until the dialog fragment is added and has a view.
            popUp = pager?.findFragment<DashboardFragment>()?.childFragmentManager?.findFragmentByTag("SweaterCampaignDialogFragment")?.view
            popUp?.shownTexts()?.contains("DOE MEE") == true
        }
        // The pop-up's button reads DOE MEE, while the campaign page below reads Doe mee; both are
        // compared exactly as written.
        popUp!!.clickText("DOE MEE")
        // startedScreen checks that the button started SweaterCampaignActivity and that the
        // activity is in the manifest.
        val campaignIntent = main.startedScreen(SweaterCampaignActivity::class.java)

        val campaign = Robolectric.buildActivity(SweaterCampaignActivity::class.java, campaignIntent).setup().get()
        // the campaign's page: its title, what to expect, and the button's word
        assertTrue(campaign.shownTexts().toString(), campaign.shownTexts().containsAll(listOf("Trui aan, verwarming lager", "Wat kun je verwachten?", "Doe mee")))
        campaign.findViewById<View>(R.id.primary_button)!!.performClick()
        framesUntil { shadowOf(campaign).peekNextStartedActivity() != null }
        val link = shadowOf(campaign).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertTrue(link.dataString, "sweater" in link.dataString!!)
    }
}

/**
 * Both paths carry the mobile subscription id that StubBackend serves, which the renewal link must
 * repeat.
 */
private const val MOBILE_USAGE = "mobile/v2/subscription/7004561230/usage"
private const val MOBILE_OFFER = "mobile/v1/subscription/7004561230/offer-availability"
