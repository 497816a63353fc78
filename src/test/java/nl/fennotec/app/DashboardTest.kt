package nl.fennotec.app

import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import nl.fennotec.app.domain.product.ObserveActiveProductChange
import nl.fennotec.app.main.MainActivity
import nl.fennotec.app.domain.product.model.Product
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The dashboard shell: the customer's active products, which its navigation follows, from the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {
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

    @Test
    fun dashboardShellSeesTheCustomersActiveProducts() {
        logInAtStubBackend()

        // Collected off the main thread: the product flows hand on through the main looper, which
        // the test runs.
        var products: Triple<Product?, Product?, Product?>? = null
        val collection = CoroutineScope(Dispatchers.IO).launch {
            // The product lists load first (no active products yet), then arrive.
            products = koin.get<ObserveActiveProductChange>().observe()
                .first { (energy, mobile, allInOne) -> energy != null && mobile != null && allInOne != null }
        }
        idleMainUntil { products != null }
        collection.cancel()
        val (energy, mobile, allInOne) = products!!
        assertEquals("48123456", energy?.identifier?.productId)
        assertEquals("7004561230", mobile?.identifier?.productId)
        assertEquals("9007890120", allInOne?.identifier?.customerProductNumber)
    }

    @Test
    fun mainScreenShowsTheEnergyFiguresAndSwitchesToTheMobileAndAllInOneDashboards() {
        logInAtStubBackend()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleMainUntil { "Stroom: 104 van 310 kWh" in main.page() }

        main.openTab(1)
        idleMainUntil { "Mobiel internet" in main.page() }
        assertFalse("Stroom: 104 van 310 kWh" in main.page())

        main.openTab(2)
        idleMainUntil { "Zenderpakketten" in main.page() }
    }

    @Test
    fun aDashboardCallThatFailsShowsTheErrorStateFromWhichRetryShowsTheData() {
        val usage = StubBackend.server.replaceResource(MOBILE_USAGE, null)!!
        logInAtStubBackend()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleMainUntil { main.findViewById<TabLayout>(R.id.tab_layout)?.tabCount == 3 }
        main.openTab(1)
        idleMainUntil { "Opnieuw proberen" in main.page() }

        StubBackend.server.replaceResource(MOBILE_USAGE, usage)
        main.pageView()!!.clickText("Opnieuw proberen")
        idleMainUntil { "Mobiel internet" in main.page() }
    }
}

private const val MOBILE_USAGE = "mobile/v2/subscription/7004561230/usage"
