/*
 * Drives the All-in-1 renewal flow end to end against StubBackend, which the companion object
 * starts once before the class's tests and stops after them. The test marks an offer as available
 * and logs in. It then opens the renewal screen from the main dashboard, picks the last of two
 * offers, ticks the costs screen's checkbox and buys. Finally it reads the stub server's stored
 * resources to show the purchase reached it. tearDown resets process-wide state after each test.
 */
package nl.fennotec.app

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import nl.fennotec.app.main.MainActivity
import nl.fennotec.app.renewal.allinone.AllInOneRenewalActivity
import nl.fennotec.app.renewal.costs.RenewalCostsActivity
import nl.fennotec.app.renewal.success.RenewalSuccessActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Renewing the All-in-1 contract from the All-in-1 dashboard's renewal offer: the stand-in's
 * offers, the chosen one bought on the costs screen and the success page; afterwards the stand-in
 * has no offer for the service account.
 */
@RunWith(RobolectricTestRunner::class)
class AllInOneRenewalTest {
    companion object {
        /**
         * Keys under which StubBackend.server stores its responses: AVAILABILITY is seeded before
         * login, and both keys are read after the purchase to see what the server changed.
         */
        private const val AVAILABILITY = "allinone/v1/serviceAccount/9007890120/offer-availability"
        private const val OFFERS = "allinone/v1/serviceAccount/9007890120/offer"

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
    fun theDashboardsRenewalOfferRenewsTheAllInOneContract() {
        // Seeded before login and before MainActivity is built, so the dashboard's first load
        // already sees an active offer.
        StubBackend.server.replaceResource(AVAILABILITY, """{"offer": {"hasActiveOffer": true}}""")
        logInAtStubBackend()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // openFromDashboard gives the intent the dashboard entry started, and buildActivity runs
        // it as the renewal screen.
        val renewal = Robolectric.buildActivity(AllInOneRenewalActivity::class.java, main.openFromDashboard(2, "Verleng je contract", AllInOneRenewalActivity::class.java)).setup().get()
        // the stand-in's two offers; the second one is bought
        idleMainUntil { renewal.views().count { it.id == R.id.open_offer_button } == 2 }
        val texts = renewal.views().mapNotNull { (it as? TextView)?.text?.toString() }
        assertTrue(texts.toString(), "12 maanden" in texts && "24 maanden" in texts)
        // last picks the second of the two offer buttons, the one the purchase is checked against.
        renewal.views().last { it.id == R.id.open_offer_button }.performClick()
        val costs = renewal.next<RenewalCostsActivity>()
        idleMainUntil { costs.views().any { it is CheckBox } }
        (costs.views().first { it is CheckBox } as CheckBox).isChecked = true
        // The checkbox is ticked before the purchase is clicked.
        costs.findViewById<View>(R.id.purchase)!!.performClick()
        costs.next<RenewalSuccessActivity>()
        // A null from resource() means the server no longer holds the offers key at all.
        assertTrue("\"hasActiveOffer\":false" in StubBackend.server.resource(AVAILABILITY)!!)
        assertNull(StubBackend.server.resource(OFFERS))
    }
}
