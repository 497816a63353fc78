package nl.fennotec.app

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import nl.fennotec.app.domain.product.ObserveActiveProductChange
import nl.fennotec.app.domain.product.model.Product
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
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
}
