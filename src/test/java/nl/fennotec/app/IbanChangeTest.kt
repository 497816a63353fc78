/*
 * A Robolectric test that calls UpdateIban from Koin directly, off the main thread, and compares
 * StubBackend's payment details resource before and after each call. An IBAN the use case refuses
 * has to leave the resource unchanged, and an accepted one has to appear in it.
 */
package nl.fennotec.app

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.domain.product.exception.InvalidIbanException
import nl.fennotec.app.domain.product.payment.UpdateIban
import nl.fennotec.app.domain.product.payment.model.PaymentDetails
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * Changing the energy contract's IBAN: a valid IBAN reaches the stand-in, whose payment details
 * then hold it; one that IbanValidator refuses is not sent.
 */
@RunWith(RobolectricTestRunner::class)
class IbanChangeTest {
    companion object {
        private const val DETAILS = "energy/v1/contract/48123456/paymentDetails"

        @JvmStatic
        @BeforeClass
        fun startBackend() = StubBackend.start()

        @JvmStatic
        @AfterClass
        fun stopBackend() = StubBackend.stop()
    }

    @After
    fun tearDown() = resetAppProcess()

    /** The IBAN change as the edit screen makes it, off the main thread; its failure, if any. */
    private fun change(iban: String): Throwable? {
        var result: Result<Unit>? = null
        // Runs on Dispatchers.IO while the test thread waits in idleMainUntil. runCatching turns a
        // thrown exception into a failed Result, so the wait still ends.
        CoroutineScope(Dispatchers.IO).launch {
            result = runCatching { GlobalContext.get().get<UpdateIban>().invoke(ProductType.Energy, PaymentDetails(iban, "S. van Dijk")) }
        }
        idleMainUntil { result != null }
        // Null means the update succeeded; otherwise the thrown exception is returned so the test
        // can check its type.
        return result!!.exceptionOrNull()
    }

    @Test
    fun aValidIbanReachesTheStandInAndAnInvalidOneIsNotSent() {
        logInAtStubBackend()
        // Taken first, so the refused change can be shown to leave the resource exactly as it was.
        val before = StubBackend.server.resource(DETAILS)!!
        assertTrue(change("NL91ABNA0417164301") is InvalidIbanException)
        assertEquals(before, StubBackend.server.resource(DETAILS))

        // No exception, and then the new IBAN has to show up in the stored payment details.
        assertEquals(null, change("NL44RABO0123456789"))
        assertTrue(StubBackend.server.resource(DETAILS)!!.contains("NL44RABO0123456789"))
    }
}
