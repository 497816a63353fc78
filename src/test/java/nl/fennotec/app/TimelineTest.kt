package nl.fennotec.app

import app.timeline.TimelineService
import kotlinx.coroutines.runBlocking
import nl.fennotec.app.presentation.timeline.TimelineViewModel
import org.junit.After
import state.ComparisonState
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TimelineTest {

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
    fun timelineShowsTheMessagesAndOpeningOneMarksItRead() {
        logInAtStubBackend()
        val viewModel = GlobalContext.get().get<TimelineViewModel>()
        viewModel.fetchTimeline(isManualRefresh = false)
        idleMainUntil { viewModel.uiState.value is ComparisonState.Success }
        val items = viewModel.uiState.value.data!!
        assertEquals(
            listOf("Je jaarafrekening staat klaar", "Je bundel is bijna op", "Welkom bij Alles-in-1"),
            items.map { it.title },
        )

        val timeline = GlobalContext.get().get<TimelineService>()
        fun unread() = runBlocking { timeline.getTimelineCounter() }.details.unread
        assertEquals(2, unread())

        // opening an unread message marks it read at the backend: its unread counter drops
        viewModel.markItemRead(items.single { it.id == 9102 })
        idleMainUntil { unread() == 1 }
        assertTrue(viewModel.uiState.value.data!!.single { it.id == 9102 }.isUnread.not())
    }
}
