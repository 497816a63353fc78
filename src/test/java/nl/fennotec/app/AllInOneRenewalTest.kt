package nl.fennotec.app

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.lifecycle.Observer
import nl.fennotec.app.domain.contactperson.model.Address
import nl.fennotec.app.domain.renewal.model.RenewalOffer
import nl.fennotec.app.presentation.renewal.allinone.AllInOneRenewalEvent
import nl.fennotec.app.presentation.renewal.allinone.AllInOneRenewalViewModel
import nl.fennotec.app.presentation.renewal.costs.model.RenewalCostsOfferArg
import nl.fennotec.app.renewal.costs.RenewalCostsActivity
import nl.fennotec.app.renewal.success.RenewalSuccessActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Renewing the All-in-1 contract: the stand-in's offers, the chosen one bought on the costs
 * screen and the success page; afterwards the stand-in has no offer for the service account.
 */
@RunWith(RobolectricTestRunner::class)
class AllInOneRenewalTest {
    companion object {
        private const val AVAILABILITY = "allinone/v1/serviceAccount/9007890120/offer-availability"
        private const val OFFERS = "allinone/v1/serviceAccount/9007890120/offer"

        @JvmStatic
        @BeforeClass
        fun startBackend() = StubBackend.start()

        @JvmStatic
        @AfterClass
        fun stopBackend() = StubBackend.stop()
    }

    private var offers: String? = null

    @After
    fun tearDown() {
        StubBackend.server.replaceResource(OFFERS, offers)
        StubBackend.server.replaceResource(AVAILABILITY, """{"offer": {"hasActiveOffer": false}}""")
        resetAppProcess()
    }

    private fun View.allViews(): List<View> =
        listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).allViews() } else emptyList()

    @Test
    fun renewingTheAllInOneContractEndsOnTheSuccessPageAndTheOfferIsGone() {
        offers = StubBackend.server.resource(OFFERS)
        StubBackend.server.replaceResource(AVAILABILITY, """{"offer": {"hasActiveOffer": true}}""")
        logInAtStubBackend()
        val offer = RenewalOffer.AllInOne(Address("Voorbeeldstraat", 12, "A", "Utrecht", "3511AB"))
        val viewModel = GlobalContext.get().get<AllInOneRenewalViewModel> { parametersOf(offer) }
        var event: AllInOneRenewalEvent? = null
        viewModel.lazyState.observeForever { }
        viewModel.actions.observeForever(Observer { event = it })
        idleMainUntil { viewModel.offers.value.orEmpty().size == 2 }
        assertEquals(listOf(12, 24), viewModel.offers.value!!.map { it.contractDurationMonths })

        // the chosen offer opens its costs to buy it, as the renewal screen does
        viewModel.onOfferSelected(viewModel.offers.value!!.last())
        val chosen = (event as AllInOneRenewalEvent.OpenPurchaseRenewal).offer
        val intent = Intent(RuntimeEnvironment.getApplication(), RenewalCostsActivity::class.java)
            .putExtra("IS_PURCHASING_RENEWAL_KEY", true)
            .putExtra("OFFER_KEY", RenewalCostsOfferArg.AllInOne(chosen))
        val costs = Robolectric.buildActivity(RenewalCostsActivity::class.java, intent).setup().get()
        val views = {
            costs.window.decorView.apply {
                measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
                layout(0, 0, 1080, 4000)
            }.allViews()
        }
        idleMainUntil { views().any { it is CheckBox } }
        (views().first { it is CheckBox } as CheckBox).isChecked = true
        views().first { it.id == R.id.purchase }.performClick()
        idleMainUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(RenewalSuccessActivity::class.java.name, next.component?.className)
        assertTrue(StubBackend.server.resource(AVAILABILITY)!!.contains("false"))
        assertEquals(null, StubBackend.server.resource(OFFERS))
    }
}
