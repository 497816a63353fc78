package nl.fennotec.app

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import nl.fennotec.app.domain.generic.StatefulData
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.domain.renewal.ObserveContractRenewalOffer
import nl.fennotec.app.domain.renewal.model.RenewalOffer
import nl.fennotec.app.renewal.costs.RenewalCostsActivity
import nl.fennotec.app.renewal.energy.EnergyRenewalActivity
import nl.fennotec.app.renewal.energy.start
import nl.fennotec.app.renewal.success.RenewalSuccessActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Renewing the energy contract, as from the dashboard header's offer: the offers from the
 * stand-in, the chosen one's costs, the purchase and the success page; afterwards the stand-in's
 * contract has no offer any more. A purchase the stand-in refuses leaves the costs screen with its
 * error and opens no success page.
 */
@RunWith(RobolectricTestRunner::class)
class EnergyRenewalTest {
    private val koin get() = GlobalContext.get()

    @After
    fun tearDown() {
        resetAppProcess()
    }

    companion object {
        private const val AVAILABILITY = "energy/v1/contract/48123456/offer-availability"
        private const val DETAILS = "energy/v1/contract/48123456/offer-details"
        private val offerData = mutableMapOf<String, String>()

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            StubBackend.start()
            for (path in listOf(AVAILABILITY, DETAILS)) {
                offerData[path] = StubBackend.server.replaceResource(path, null)!!
            }
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = StubBackend.stop()
    }

    /** Each test starts from the stand-in's contract with its renewal offer. */
    @Before
    fun putTheOfferBack() {
        offerData.forEach { (path, json) -> StubBackend.server.replaceResource(path, json) }
    }

    private fun renewalOffer(): RenewalOffer? {
        var offer: StatefulData<RenewalOffer?>? = null
        val collection = CoroutineScope(Dispatchers.IO).launch {
            offer = koin.get<ObserveContractRenewalOffer>().invoke(ProductType.Energy).first { it !is StatefulData.Loading }
        }
        idleMainUntil { offer != null }
        collection.cancel()
        return (offer as StatefulData.Data).data
    }

    /** The activity the app asked to start last, built and shown as Android would. */
    private inline fun <reified T : Activity> startedActivity(): T {
        val intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(T::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    /** The activity's views after a layout pass, which lays out the lists' rows as a drawn frame does. */
    private fun Activity.views(): List<View> = window.decorView.apply {
        measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
        )
        layout(0, 0, 1080, 4000)
    }.allViews()

    private fun Activity.texts(): List<String> = views().mapNotNull { (it as? TextView)?.text?.toString() }

    private fun View.allViews(): List<View> =
        listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).allViews() } else emptyList()

    private fun Activity.click(text: String, index: Int = 0) =
        views().filter { it is TextView && it.text?.toString() == text }[index].performClick()

    @Test
    fun renewingTheEnergyContractEndsOnTheSuccessPageAndTheOfferIsGone() {
        logInAtStubBackend()
        val offer = renewalOffer() as RenewalOffer.Energy
        val context = RuntimeEnvironment.getApplication()

        // the header's offer opens the renewal screen with the contract's two offers
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        EnergyRenewalActivity.start(host, offer)
        val renewal = startedActivity<EnergyRenewalActivity>()
        try {
            idleMainUntil { renewal.texts().contains("3 jaar vast") }
        } catch (e: IllegalStateException) {
            throw AssertionError("renewal screen shows " + renewal.texts() + " in " + renewal.views().map { it.javaClass.simpleName }, e)
        }
        assertTrue(renewal.texts().contains("1 jaar vast"))
        assertTrue(renewal.texts().any { it.startsWith("Je energiecontract voor Voorbeeldstraat 12-A, Utrecht") })

        // choosing the three-year offer opens its costs to buy it
        renewal.click("Kies dit contract", index = 1)
        val costs = startedActivity<RenewalCostsActivity>()
        idleMainUntil { costs.views().any { it is CheckBox } }
        (costs.views().first { it is CheckBox } as CheckBox).isChecked = true
        costs.views().first { it.id == R.id.purchase }.performClick()
        idleMainUntil { shadowOf(context).peekNextStartedActivity() != null }
        val success = startedActivity<RenewalSuccessActivity>()
        assertTrue(success.texts().contains(success.getString(R.string.renewal_success_body_energy)))

        // the stand-in's contract is renewed: no offer any more
        assertNull(renewalOffer())
    }

    @Test
    fun aPurchaseTheStandInRefusesShowsTheCostsScreensErrorAndNoSuccessPage() {
        logInAtStubBackend()
        val offer = renewalOffer() as RenewalOffer.Energy
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        EnergyRenewalActivity.start(host, offer)
        val renewal = startedActivity<EnergyRenewalActivity>()
        idleMainUntil { renewal.texts().contains("1 jaar vast") }
        renewal.click("Kies dit contract")
        val costs = startedActivity<RenewalCostsActivity>()
        idleMainUntil { costs.views().any { it is CheckBox } }
        (costs.views().first { it is CheckBox } as CheckBox).isChecked = true

        // the offer is no longer at the stand-in when it is bought: the purchase is refused
        StubBackend.server.replaceResource(DETAILS, null)
        costs.views().first { it.id == R.id.purchase }.performClick()
        val error = costs.getString(R.string.generic_error_title)
        idleMainUntil { costs.texts().contains(error) }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())
    }
}
