package nl.fennotec.app

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import nl.fennotec.app.domain.generic.StatefulData
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.domain.renewal.DismissDashboardRenewalOffer
import nl.fennotec.app.domain.renewal.ObserveContractRenewalOffer
import nl.fennotec.app.domain.renewal.model.RenewalOffer
import nl.fennotec.app.domain.renewal.model.RenewalOfferType
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import androidx.fragment.app.FragmentActivity
import app.dashboard.disabled.DisabledProductFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The dashboard header's renewal offer: from the backend's offer availability, hidden once
 * dismissed; and the page a dashboard shows for a product that is no longer active.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardHeaderTest {
    private val koin get() = GlobalContext.get()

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

    private fun renewalOffer(type: ProductType): RenewalOffer? {
        var offer: StatefulData<RenewalOffer?>? = null
        val collection = CoroutineScope(Dispatchers.IO).launch {
            offer = koin.get<ObserveContractRenewalOffer>().invoke(type).first { it !is StatefulData.Loading }
        }
        idleMainUntil { offer != null }
        collection.cancel()
        return (offer as StatefulData.Data).data
    }

    @Test
    fun theEnergyContractsRenewalOfferShowsUntilItIsDismissed() {
        logInAtStubBackend()

        // the backend has a standard offer for the energy contract, none for the other products
        val offer = renewalOffer(ProductType.Energy) as RenewalOffer.Energy
        assertEquals(RenewalOfferType.Standard, offer.type)
        assertEquals("3511AB", offer.address.zipCode)
        assertNull(renewalOffer(ProductType.Mobile))
        assertNull(renewalOffer(ProductType.AllInOne))

        var dismissed = false
        val dismissal = CoroutineScope(Dispatchers.IO).launch {
            koin.get<DismissDashboardRenewalOffer>().invoke(ProductType.Energy)
            dismissed = true
        }
        idleMainUntil { dismissed }
        dismissal.cancel()
        assertNull(renewalOffer(ProductType.Energy))
    }

    @Test
    fun theDisabledProductPageSaysTheProductIsNoLongerActive() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, DisabledProductFragment.Factory.newInstance(ProductType.Mobile))
            .commitNow()
        idleMainUntil { activity.shownTexts().isNotEmpty() }
        assertEquals(
            listOf(
                "Dit product is niet meer actief",
                "Dit mobiele abonnement loopt niet meer. Kies hierboven een ander nummer om je gegevens te zien.",
            ),
            activity.shownTexts(),
        )
    }
}
