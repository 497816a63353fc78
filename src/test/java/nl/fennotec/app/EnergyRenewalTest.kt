/*
 * A Robolectric test that walks the energy renewal flow from the dashboard's offer through the
 * costs screen to the success page, with the renewal flag set as a test value. It controls
 * StubBackend's offer-details resource directly. Removing it makes the purchase fail, and putting
 * it back lets the purchase succeed. The test then reads the resources to see that the offer is
 * used up. The saved text must be restored before the second purchase, and tearDown clears the
 * test values.
 */
package nl.fennotec.app

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import nl.fennotec.app.main.MainActivity
import nl.fennotec.app.renewal.costs.RenewalCostsActivity
import nl.fennotec.app.renewal.energy.EnergyRenewalActivity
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
import org.robolectric.Shadows.shadowOf

/**
 * Renewing the energy contract from the energy dashboard's renewal offer: the stand-in's offers,
 * the chosen one's costs and its purchase. A purchase the stand-in refuses leaves the costs screen
 * with its error and no success page; bought again, it ends on the success page, and the
 * stand-in's contract has no offer any more.
 */
@RunWith(RobolectricTestRunner::class)
class EnergyRenewalTest {
    @After
    fun tearDown() {
        ze.f_2.clearTestValues()
        resetAppProcess()
    }

    companion object {
        /**
         * Keys of StubBackend's server resources for the contract in these tests; the test reads
         * and replaces them by these paths.
         */
        private const val AVAILABILITY = "energy/v1/contract/48123456/offer-availability"
        private const val DETAILS = "energy/v1/contract/48123456/offer-details"

        @JvmStatic
        @BeforeClass
        fun startBackend() = StubBackend.start()

        @JvmStatic
        @AfterClass
        fun stopBackend() = StubBackend.stop()
    }


    /**
     * The text of every TextView among the activity's views, in the order views() returns them.
     */
    private fun Activity.texts(): List<String> = views().mapNotNull { (it as? TextView)?.text?.toString() }

    @Test
    fun theDashboardsRenewalOfferRenewsTheEnergyContract() {
        ze.f_2.setTestValue("feature_flag_energy_renewal_flow", "true")
        logInAtStubBackend()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val renewal = Robolectric.buildActivity(EnergyRenewalActivity::class.java, main.openFromDashboard(0, "Verleng je contract", EnergyRenewalActivity::class.java)).setup().get()
        idleMainUntil { "3 jaar vast" in renewal.texts() }
        assertTrue("1 jaar vast" in renewal.texts())
        assertTrue(renewal.texts().any { it.startsWith("Je energiecontract voor Voorbeeldstraat 12-A, Utrecht") })

        // the three-year offer's costs, to buy it
        renewal.views().filter { it is TextView && it.text.toString() == "Kies dit contract" }[1].performClick()
        // The costs screen is the one started by the second "Kies dit contract" view clicked
        // above, which is index 1 in views order.
        val costs = renewal.next<RenewalCostsActivity>()
        // Waits for the checkbox, which only appears once the costs screen has content, and ticks
        // it before any purchase.
        idleMainUntil { costs.views().any { it is CheckBox } }
        (costs.views().first { it is CheckBox } as CheckBox).isChecked = true

        // the offer is not at the stand-in when it is bought: the purchase is refused
        val details = StubBackend.server.replaceResource(DETAILS, null)
        // replaceResource gave back the previous body, which is kept in details so it can be
        // restored below. With the resource now null, this purchase is expected to fail.
        costs.findViewById<View>(R.id.purchase)!!.performClick()
        idleMainUntil { costs.getString(R.string.generic_error_title) in costs.texts() }
        // peek, not next: the check does not consume anything, and null shows that no success
        // screen was started.
        assertNull(shadowOf(costs).peekNextStartedActivity())

        // Puts the saved offer details back, so a second click on the same purchase button
        // succeeds.
        StubBackend.server.replaceResource(DETAILS, details)
        costs.findViewById<View>(R.id.purchase)!!.performClick()
        val success = costs.next<RenewalSuccessActivity>()
        assertTrue(success.getString(R.string.renewal_success_body_energy) in success.texts())
        // After the purchase, the server no longer holds the offer details, and availability
        // reports no active offer.
        assertNull(StubBackend.server.resource(DETAILS))
        assertTrue("\"hasActiveOffer\":false" in StubBackend.server.resource(AVAILABILITY)!!)
    }
}
