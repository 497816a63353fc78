/*
 * Logs in against StubBackend, waits until the dashboard header's combined discount button is
 * shown, and clicks it. The page is then built from the intent the click started. The expected
 * text is formatted by DiscountAmountEvent itself, so the test follows the page's amount format
 * instead of hard-coding it.
 */
package nl.fennotec.app

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import et.DiscountAmountEvent
import nl.fennotec.app.dashboard.discount.CombinedDiscountActivity
import nl.fennotec.app.main.MainActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The dashboard header's combined discount button opens the combined discount page, with the
 * customer's total discount from the stand-in (GET home/v1/crossSell/discount).
 */
@RunWith(RobolectricTestRunner::class)
class CombinedDiscountTest {
    @After
    fun tearDown() = resetAppProcess()

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StubBackend.start()

        @JvmStatic
        @AfterClass
        fun stopBackend() = StubBackend.stop()
    }

    /**
     * Collects texts depth-first; null texts are dropped but empty ones kept, and views that are
     * neither TextView nor ViewGroup give nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOfNotNull(text?.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun theDashboardsCombinedDiscountButtonShowsTheTotalDiscount() {
        logInAtStubBackend()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // isShown is true only when the button and all its ancestors are visible and attached, so
        // a hidden header keeps the loop going.
        framesUntil { main.findViewById<View>(R.id.combined_discount)?.isShown == true }
        main.findViewById<View>(R.id.combined_discount)!!.performClick()
        val intent = main.startedScreen(CombinedDiscountActivity::class.java)
        val page = Robolectric.buildActivity(CombinedDiscountActivity::class.java, intent).setup().get()
        // € 12,50 a month, as the page writes amounts
        val amount = DiscountAmountEvent(1250).totalDiscount.text
        // The whole decor view is searched, so text anywhere in the window counts.
        idleMainUntil { amount in page.window.decorView.texts() }
    }
}
