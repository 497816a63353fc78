/*
 * Opens the contact screen through openSupportTab and taps on Contact and Bellen, after hours()
 * has put opening and closing times into ze.f_2 test values. The backend runs for the whole class.
 * tearDown clears the test values and resets the app process, so one test's hours never reach the
 * next.
 */
package nl.fennotec.app

import org.joda.time.LocalTime
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The contact screen, from the Support tab: phone and chat open or closed by the hours Remote Config holds. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class SupportContactTest {
    @After
    fun tearDown() {
        ze.f_2.clearTestValues()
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

    /**
     * Call and chat get the same hours, written as HH:mm, for example 13:30 and 15:30.
     */
    private fun hours(opens: LocalTime, closes: LocalTime) {
        for (service in listOf("call", "chat")) {
            ze.f_2.setTestValue("service_${service}_open_time", opens.toString("HH:mm"))
            ze.f_2.setTestValue("service_${service}_close_time", closes.toString("HH:mm"))
        }
    }

    /** The contact screen as the landing's Contact card opens it, its calling card opened. */
    private fun openContact() = openSupportTab().get().apply {
        tapWhenShown("Contact")
        tapWhenShown("Bellen")
    }

    @Test
    fun openWithinTheConfiguredHours() {
        val now = LocalTime.now()
        // an hour either side of now, within the day, as the service's hours are
        val closes = if (now.hourOfDay == 23) LocalTime(23, 59) else now.plusHours(1)
        hours(if (now.hourOfDay == 0) LocalTime.MIDNIGHT else now.minusHours(1), closes)
        val contact = openContact()
        framesUntil { "Nu open tot ${closes.toString("HH:mm")}" in contact.shownTexts() }
        val texts = contact.shownTexts()
        assertTrue(texts.toString(), texts.containsAll(listOf("De chat is nu open", "Bel nu", "E-mail")))
    }

    @Test
    fun closedOutsideTheConfiguredHours() {
        val now = LocalTime.now()
        // For example, at 10:00 the hours are 11:00 to 12:00, so neither service has opened yet.
        hours(now.plusHours(1), now.plusHours(2))
        val contact = openContact()
        framesUntil { "De chat is nu gesloten" in contact.shownTexts() }
        framesUntil { contact.shownTexts().any { it.startsWith("Nu gesloten; bel later op") } }
        assertTrue("Bel nu" !in contact.shownTexts())
    }
}
