package nl.fennotec.app

import app.timeline.TimelineService
import kotlinx.coroutines.runBlocking
import nl.fennotec.app.main.MainActivity
import nl.fennotec.app.timeline.TimelineNavigationFragment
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
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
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
    fun timelineTabShowsTheMessagesAndOpeningOneMarksItRead() {
        logInAtStubBackend()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.supportFragmentManager.beginTransaction()
            .replace(R.id.navHostFragment, TimelineNavigationFragment())
            .commitNow()

        try { idleMainUntil { "Je bundel is bijna op" in main.shownTexts() } } catch (e: IllegalStateException) { System.err.println("SHOWN: " + main.shownTexts() + " frags=" + main.supportFragmentManager.fragments); throw e }
        assertTrue(main.shownTexts().containsAll(listOf("Je jaarafrekening staat klaar", "Welkom bij Alles-in-1")))

        val timeline = GlobalContext.get().get<TimelineService>()
        fun unread() = runBlocking { timeline.getTimelineCounter() }.details.unread
        assertEquals(2, unread())

        // opening an unread message marks it read at the backend: its unread counter drops
        main.clickText("Je bundel is bijna op")
        idleMainUntil { unread() == 1 }
        val read = runBlocking { timeline.getTimelineV2() }.timelineItems!!.single { it.id == 9102 }
        assertTrue(read.isRead)
    }
}
