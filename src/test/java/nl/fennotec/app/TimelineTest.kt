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
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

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

        idleFramesUntil { "Je bundel is bijna op" in main.shownTexts() }
        assertTrue(main.shownTexts().containsAll(listOf("Je jaarafrekening staat klaar", "Welkom bij Alles-in-1")))

        val timeline = GlobalContext.get().get<TimelineService>()
        fun unread() = runBlocking { timeline.getTimelineCounter() }.details.unread
        assertEquals(2, unread())

        // opening an unread message marks it read at the backend: its unread counter drops
        main.clickText("Je bundel is bijna op")
        idleFramesUntil { unread() == 1 }
        val read = runBlocking { timeline.getTimelineV2() }.timelineItems!!.single { it.id == 9102 }
        assertTrue(read.isRead)
    }

    /**
     * As idleMainUntil, with the main looper's clock moved on a frame at a time, so that Compose
     * draws the frames its state changes ask for.
     */
    private fun idleFramesUntil(done: () -> Boolean) = idleMainUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        done()
    }
}
