package nl.fennotec.app

import org.joda.time.LocalTime
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import uimodel.SupportContactUiModel
import viewmodel.SupportContactViewModel

/** The contact screen's phone and chat: open or closed by the hours Remote Config holds. */
@RunWith(RobolectricTestRunner::class)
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

    private fun hours(opens: LocalTime, closes: LocalTime) {
        for (service in listOf("call", "chat")) {
            ze.f_2.setTestValue("service_${service}_open_time", opens.toString("HH:mm"))
            ze.f_2.setTestValue("service_${service}_close_time", closes.toString("HH:mm"))
        }
    }

    @Test
    fun openWithinTheConfiguredHours() {
        val now = LocalTime.now()
        // an hour either side of now, within the day, as the service's hours are
        val closes = if (now.hourOfDay == 23) LocalTime(23, 59) else now.plusHours(1)
        hours(if (now.hourOfDay == 0) LocalTime.MIDNIGHT else now.minusHours(1), closes)
        ze.f_2.setTestValue("service_call_waiting_time", "7")
        val model = GlobalContext.get().get<SupportContactViewModel>().uiModel.value!!
        val calling = model.calling as SupportContactUiModel.Calling.Open
        assertEquals(closes.toString("HH:mm"), calling.openUntil)
        assertEquals(7, calling.waitingTimeMinutes)
        assertEquals(ui.text.UiText.Res(R.string.contact_chat_card_info_title), model.chatStatus)
        assertEquals("3", model.emailOpeningHours)
    }

    @Test
    fun closedOutsideTheConfiguredHours() {
        val now = LocalTime.now()
        hours(now.plusHours(1), now.plusHours(2))
        val model = GlobalContext.get().get<SupportContactViewModel>().uiModel.value!!
        assertTrue(model.calling is SupportContactUiModel.Calling.Closed)
        assertEquals(ui.text.UiText.Res(R.string.contact_chat_card_info_title_closed), model.chatStatus)
    }
}
