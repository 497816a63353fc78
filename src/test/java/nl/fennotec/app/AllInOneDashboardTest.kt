/*
 * Robolectric test that logs in through logInAtStubBackend, reads the All-in-1 dashboard from its
 * view model, renders it, and checks a promotion click. The backend starts once per class, and
 * resetAppProcess runs after each test. The flow is: wait for the model to load, check its
 * figures, compose the screen with callbacks, tap a card, then drive a promotion and read the
 * resulting event.
 */
package nl.fennotec.app

import allinone.dashboard.ui.AllInOneDashboard
import android.net.Uri
import android.util.Base64
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import nl.fennotec.app.presentation.dashboard.allinone.AllInOneDashboardAction
import nl.fennotec.app.presentation.dashboard.allinone.AllInOneDashboardViewModel
import nl.fennotec.app.presentation.dashboard.allinone.model.AllInOneDashboardUIModel.ActiveDashboardUIModel
import nl.fennotec.app.presentation.dashboard.allinone.model.AllInOnePromotionCard
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import state.ComparisonState

/** The All-in-1 dashboard's view model: the service account's internet, TV and phone packages from the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class AllInOneDashboardTest {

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
    fun dashboardShowsTheServiceAccountsPackages() {
        logInAtStubBackend()
        // The view model loads the dashboard as it is created.
        val viewModel = GlobalContext.get().get<AllInOneDashboardViewModel>()
        // Loading is asynchronous; reading the state before Success would give no data.
        idleMainUntil { viewModel.dashboard.value is ComparisonState.Success }
        // The cast fails the test if the loaded model is not the active dashboard.
        val dashboard = viewModel.dashboard.value.data as ActiveDashboardUIModel

        assertEquals("9007890120", dashboard.dashboard.activeProduct.identifier.customerProductNumber)
        assertEquals("500 Mbit/s", dashboard.internetCardDetails.internetDownloadSpeed)
        assertEquals("500 Mbit/s", dashboard.internetCardDetails.internetUploadSpeed)
        // TV: recording and one channel package on, two receivers
        val tv = dashboard.tvCardDetails!!
        assertEquals("2", tv.packagesAmount)
        assertEquals("2", tv.receiversAmount)
        assertEquals("Aan", tv.recordingState)
        // phone: the line and one calling bundle on
        assertEquals("2", dashboard.voipDetails!!.packagesAmount)
        assertEquals(
            listOf(
                "Totale maandkosten", "Internet", "Tv", "Extra zenderpakketten", "Extra ontvangers",
                "Bellen", "Gesprekskosten", "Belbundels",
            ),
            dashboard.costs!!.map { it.title },
        )
        // Filtering keeps digits and the decimal comma and drops currency signs and spaces. The
        // seven parts add up to the total: 52,50 + 12,50 + 7,50 + 2,50 + 5,00 + 3,20 + 10,00 =
        // 93,20.
        assertEquals(listOf("93,20", "52,50", "12,50", "7,50", "2,50", "5,00", "3,20", "10,00"),
            dashboard.costs!!.map { it.amount.filter { c -> c.isDigit() || c == ',' } })
        // everything is taken, so nothing is offered
        assertTrue(dashboard.promotions.isEmpty())

        // the active dashboard's cards show it
        var supportTapped = false
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Only the sixth callback records a tap; the others do nothing.
        activity.setContent { AllInOneDashboard(dashboard, {}, {}, {}, {}, { supportTapped = true }, {}, {}) }
        idleMainUntil { activity.shownTexts().isNotEmpty() }
        assertTrue(
            activity.shownTexts().containsAll(
                listOf(
                    "Internet", "Downloadsnelheid", "500 Mbit/s", "Tv", "Zenderpakketten", "Ontvangers",
                    "Opnemen", "Aan", "Bellen", "Belbundels", "Hulp bij je internet", "Totale maandkosten",
                    "Facturen", "Contract",
                ),
            ),
        )
        activity.clickText("Hulp bij je internet")
        assertTrue(supportTapped)

        // ordering TV opens the web portal, logged in with a token for its All-in-1 page
        viewModel.onClickPromotionCard(AllInOnePromotionCard.Tv)
        // The promotions list is empty, so the click above is made on the view model directly, and
        // its event arrives asynchronously.
        idleMainUntil { viewModel.events.value != null }
        // The cast fails the test if the event is not OpenUrl.
        val url = Uri.parse((viewModel.events.value!!.consume() as AllInOneDashboardAction.OpenUrl).url)
        // Clearing the query compares only the address; the token and the e-mail are checked
        // below.
        assertEquals("https://account.example/autologin/ai1/", url.buildUpon().clearQuery().build().toString())
        assertTrue(url.getQueryParameter("token")!!.isNotBlank())
        // The e-mail travels URL-safe Base64 encoded and must decode to the expected address.
        val email = String(Base64.decode(url.getQueryParameter("email"), Base64.URL_SAFE))
        assertEquals("sanne.vandijk@example.com", email)
    }
}
