package nl.fennotec.app

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import et.DiscountAmountEvent
import nl.fennotec.app.dashboard.discount.CombinedDiscountActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The combined discount page shows the customer's total discount from the stand-in (GET home/v1/crossSell/discount). */
@RunWith(RobolectricTestRunner::class)
class CombinedDiscountTest {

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

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOfNotNull(text?.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun Activity.texts() = window.decorView.texts()

    @Test
    fun theCombinedDiscountPageShowsTheTotalDiscount() {
        logInAtStubBackend()
        val page = Robolectric.buildActivity(CombinedDiscountActivity::class.java).setup().get()
        // € 12,50 a month, as the page writes amounts
        val amount = DiscountAmountEvent(1250).totalDiscount.text
        idleMainUntil { page.texts().contains(amount) }
    }
}
