/*
 * Drives the Timeline tab against the backend, either inside MainActivity or as
 * TimelineNavigationFragment in a bare FragmentActivity. frame() is the unit of progress: the main
 * thread's due work, bounded, then 16 ms on the clock. framesUntil repeats it, and pullDown sends
 * a finger's drag frame by frame into the Compose host that composeRoot finds. Every controller
 * built goes into screens, which tearDown destroys before draining their frames. shown points at
 * the current screen so that a timeout reports its texts.
 */
package nl.fennotec.app

import android.app.Activity
import android.app.NotificationManager
import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.CloudMessagingDelivery
import nl.fennotec.app.main.MainActivity
import nl.fennotec.app.main.MainDeeplinkDestination
import nl.fennotec.app.notification.NotificationService
import nl.fennotec.app.presentation.main.MainViewModel
import nl.fennotec.app.splash.SplashActivity
import nl.fennotec.app.timeline.TimelineNavigationFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The Timeline tab: its messages from the stand-in backend, a message's details, the badge, pushes. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class TimelineTest {

    /**
     * Every activity a test builds has to be added here for tearDown to pause, stop and destroy
     * it.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        // The screens go and the frames they asked for run: a frame left pending would hold Compose
        // on the main thread in the next test, which Robolectric starts with an empty queue.
        screens.forEach { it.pause().stop().destroy() }
        val looper = shadowOf(Looper.getMainLooper())
        var frames = 0
        // Runs at most 500 frames, eight seconds of clock at 16 ms each, and stops early once no
        // task is queued at all, not even a later one.
        while (frames++ < 500 && !(looper.isIdle && looper.nextScheduledTaskTime == Duration.ZERO)) frame()
        resetAppProcess()
    }

    companion object {
        /**
         * The titles are in the order the list shows them, and the first test checks that order.
         */
        private val titles = listOf("Je jaarafrekening staat klaar", "Je bundel is bijna op", "Welkom bij Alles-in-1")

        @JvmStatic
        @BeforeClass
        fun startBackend() = StubBackend.start()

        @JvmStatic
        @AfterClass
        fun stopBackend() = StubBackend.stop()
    }

    /** The Timeline tab as MainActivity shows it: its fragment, in an activity of its own. */
    private fun showTimeline(): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { screens += it }.get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, TimelineNavigationFragment())
            .commitNow()
        shown = { activity.shownTexts() }
        return activity
    }

    /**
     * Runs the main thread's work of one frame and moves the clock on by a frame. The work is
     * bounded, so that an animation that keeps asking for frames can not hold the test.
     */
    private fun frame() {
        resumeLostFrame()
        val looper = shadowOf(Looper.getMainLooper())
        var tasks = 0
        // At most 200 tasks run in a frame, so a task that keeps posting itself cannot keep a
        // frame from ending.
        while (!looper.isIdle && tasks++ < 200) looper.runOneTask()
        // The clock moves after the work, so a task delayed by up to 16 ms runs in the next frame.
        ShadowSystemClock.advanceBy(Duration.ofMillis(16))
    }

    /** What the test's screen shows, for the message of a wait that timed out. */
    private var shown: () -> Any? = { null }

    /** Runs frames (Compose's animations and navigation need them) until [done] holds. */
    private fun framesUntil(timeoutMs: Long = 60_000, done: () -> Boolean) {
        // The deadline is in real time, not the looper clock that frame() moves.
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            // Within this class, framesUntil is this member, so its timeouts carry the screen's
            // texts.
            check(System.currentTimeMillis() < end) { "timed out; shown: " + shown() }
            frame()
            Thread.sleep(10)
        }
    }

    private fun Activity.composeRoot(): ViewRootForTest {
        fun find(view: View): ViewRootForTest? = when (view) {
            is ViewRootForTest -> view
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // !! fails for a screen without Compose content; measure and layout bring the semantics
        // bounds up to date before they are read.
        return find(window.decorView)!!.apply { measureAndLayoutForTest() }
    }

    /** Whether the screen shows a list (however many items it holds). */
    private fun Activity.showsList() = composeRoot().semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        .any { it.config.getOrNull(SemanticsProperties.CollectionInfo) != null }

    /** Drags the element that shows [text] down by [distance] pixels and lets go, as a finger does. */
    private fun Activity.pullDown(text: String, distance: Float) {
        val root = composeRoot()
        val node = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        val start = node.boundsInRoot.center
        // All events of the gesture share this down time, as one finger's events do.
        val downTime = SystemClock.uptimeMillis()
        fun send(action: Int, y: Float) {
            val properties = MotionEvent.PointerProperties().apply { id = 0; toolType = MotionEvent.TOOL_TYPE_FINGER }
            val coords = MotionEvent.PointerCoords().apply { x = start.x; this.y = y; pressure = 1f; size = 1f }
            val event = MotionEvent.obtain(
                downTime, SystemClock.uptimeMillis(), action, 1, arrayOf(properties), arrayOf(coords),
                0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0,
            )
            // boundsInRoot is in the Compose view's own coordinates, so the event goes straight to
            // that view.
            root.view.dispatchTouchEvent(event)
            event.recycle()
            // A frame after each event lets Compose handle it and moves the clock 16 ms, so the
            // drag takes time as a finger's does.
            frame()
        }
        send(MotionEvent.ACTION_DOWN, start.y)
        // Moves in twenty equal steps. For 300 px, each move goes 15 px further and the last ends
        // 300 px below the start; with the down and the up, that is 22 frames, about 350 ms of
        // clock.
        for (step in 1..20) send(MotionEvent.ACTION_MOVE, start.y + distance * step / 20)
        send(MotionEvent.ACTION_UP, start.y + distance)
    }

    @Test
    fun timelineTabListsTheMessagesAndOpeningOneShowsItsDetailsAndLowersTheBadge() {
        logInAtStubBackend()
        val badge = GlobalContext.get().get<MainViewModel>().timelineCounters
        // Waiting for 2 before the screen opens means the drop to 1 below follows the opening of
        // the message.
        idleMainUntil { badge.value.reactionCount == 2 }

        // the tab as the main screen opens it after login: its bottom navigation's timeline item
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { screens += it }.get()
        shown = { activity.shownTexts() }
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.mainNavigationTimelineFragment
        framesUntil { activity.shownTexts().containsAll(titles) }
        // filter keeps the order shownTexts gives, so this also checks the titles' order.
        assertEquals(titles, activity.shownTexts().filter { it in titles })

        // an unread message with a description: its details open, it is marked read, the badge drops
        activity.clickText("Je jaarafrekening staat klaar")
        framesUntil { "Je jaarafrekening over 2024 staat voor je klaar. Je krijgt 84,20 euro terug." in activity.shownTexts() }
        // Waits on another message's title, because the opened message's title still shows in the
        // details.
        framesUntil { "Welkom bij Alles-in-1" !in activity.shownTexts() }
        assertTrue(activity.shownTexts().containsAll(listOf("Bericht", "Je jaarafrekening staat klaar", "Bekijk factuur")))
        framesUntil { badge.value.reactionCount == 1 }
        assertTrue(badge.value.showNewBadge)
    }

    @Test
    fun timelineWithoutMessagesShowsTheEmptyList() {
        // replaceResource returns the body it replaces, and finally puts it back because the
        // server lives for the whole class.
        val messages = StubBackend.server.replaceResource("home/v2/timeline", """{"pageIndex":0,"pageSize":20,"timelineEvents":[]}""")
        try {
            logInAtStubBackend()
            val activity = showTimeline()
            framesUntil { activity.showsList() }
            // the title over a list without messages: no message, no error
            assertEquals(listOf("Berichten"), activity.shownTexts())
        } finally {
            StubBackend.server.replaceResource("home/v2/timeline", messages)
        }
    }

    @Test
    fun pullingTheListDownLoadsItAgain() {
        logInAtStubBackend()
        val activity = showTimeline()
        framesUntil { activity.shownTexts().containsAll(titles) }

        // a changed message at the backend shows once the list is pulled down
        val messages = StubBackend.server.replaceResource("home/v2/timeline", "{}")!!
        try {
            StubBackend.server.replaceResource("home/v2/timeline", messages.replace("Welkom bij Alles-in-1", "Je pakket is uitgebreid"))
            activity.pullDown("Je jaarafrekening staat klaar", 300f)
            framesUntil { "Je pakket is uitgebreid" in activity.shownTexts() }
            assertFalse("Welkom bij Alles-in-1" in activity.shownTexts())
        } finally {
            StubBackend.server.replaceResource("home/v2/timeline", messages)
        }
    }

    @Test
    fun pushMessageBecomesANotificationThatOpensTheTimeline() {
        logInAtStubBackend()
        val app = RuntimeEnvironment.getApplication()

        // Cloud Messaging starts the app's declared messaging service with the message
        val delivery = CloudMessagingDelivery.deliver(app, mapOf("Text" to "Er staat een nieuw bericht voor je klaar"))
        val started = shadowOf(app).nextStartedService
        assertEquals(NotificationService::class.java.name, started.component?.className)
        // The service is built with the delivered intent; startCommand(0, 1) passes no flags and
        // start id 1.
        Robolectric.buildService(NotificationService::class.java, delivery).create().startCommand(0, 1)

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        framesUntil { notifications.allNotifications.isNotEmpty() }
        // single() also fails if the push made more than one notification.
        val notification = notifications.allNotifications.single()
        assertEquals("Er staat een nieuw bericht voor je klaar", shadowOf(notification).contentText)

        // tapping it starts the app, which opens MainActivity on the timeline
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component?.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, tap).setup().also { screens += it }.get()
        splash.reportSplashVideoReady()
        // As in StartApp: the video is reported ready, then the looper's clock moves two seconds
        // on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // a logged-in start syncs the contact person at the stand-in before it opens MainActivity
        idleMainUntil { shadowOf(splash).peekNextStartedActivity() != null }
        val main = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component?.className)
        assertEquals(MainDeeplinkDestination.Timeline, main.getSerializableExtra(MainActivity.DEEPLINK_DESTINATION_EXTRA))
    }
}
