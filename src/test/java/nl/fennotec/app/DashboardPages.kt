/*
 * Gives the tests shared helpers for MainActivity's dashboard: picking a tab, reading and tapping
 * the page the pager shows, stepping frames until a condition holds, and checking which activity
 * was started. page and openFromDashboard build on pageView, which finds the page's fragment under
 * DashboardFragment. startedScreen and next read the intents that Robolectric records for started
 * activities.
 */
package nl.fennotec.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.findFragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import nl.fennotec.app.dashboard.navigation.DashboardFragment
import nl.fennotec.app.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** Shows the dashboard tab [index] (0 energy, 1 mobile, 2 All-in-1), as a tap on it does. */
fun MainActivity.openTab(index: Int) = findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(index)!!.view.performClick()

/** The texts of the dashboard page that its pager shows. */
fun MainActivity.page(): List<String> = pageView()?.shownTexts().orEmpty()

fun MainActivity.pageView(): View? {
    val pager = findViewById<ViewPager>(R.id.view_pager) ?: return null
    // The tag is the one FragmentPagerAdapter gives its pages from the pager id and position, so
    // it finds the page now showing; for pager id 7 on page 1 it reads android:switcher:7:1.
    val tag = "android:switcher:${pager.id}:${pager.currentItem}"
    // The page fragments live in the child fragment manager of the DashboardFragment that holds
    // the pager; null comes back while the page has no view.
    return pager.findFragment<DashboardFragment>().childFragmentManager.findFragmentByTag(tag)?.view
}

/** Taps [button] on the dashboard tab [tab] once it shows, and answers the screen its navigator starts. */
fun MainActivity.openFromDashboard(tab: Int, button: String, screen: Class<out Activity>): Intent {
    // openTab needs all three tabs: getTabAt on a missing index answers null, and the !! throws.
    framesUntil { findViewById<TabLayout>(R.id.tab_layout)?.tabCount == 3 }
    openTab(tab)
    framesUntil { button in page() }
    pageView()!!.clickText(button)
    return startedScreen(screen)
}

/**
 * Runs the main thread's frames, the clock moving on by a frame each, until [done] holds: a
 * dashboard still loading shows an animation, whose frames never leave the main thread idle.
 */
fun framesUntil(done: () -> Boolean) {
    // The limit is measured in wall-clock time, 60 seconds, because the loop itself moves the
    // Robolectric clock.
    val end = System.currentTimeMillis() + 60_000
    val looper = shadowOf(Looper.getMainLooper())
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        resumeLostFrame()
        var tasks = 0
        // At most 200 tasks run per round, so an animation that keeps posting tasks cannot hold
        // the loop and the clock still advances.
        while (!looper.isIdle && tasks++ < 200) looper.runOneTask()
        // 16 ms is about one frame at 60 frames a second, which lets frame callbacks and delayed
        // tasks become due.
        ShadowSystemClock.advanceBy(Duration.ofMillis(16))
        // The real sleep gives background threads, such as IO coroutines, time to post their
        // results.
        Thread.sleep(10)
    }
}

/** The intent of the next activity this one starts, which must be [screen], declared in the manifest as Android needs. */
fun Activity.startedScreen(screen: Class<out Activity>): Intent {
    // Peeking does not remove the intent; the nextStartedActivity read below does, so each started
    // activity is checked once.
    idleMainUntil { shadowOf(this).peekNextStartedActivity() != null }
    return shadowOf(this).nextStartedActivity.also {
        assertEquals(screen.name, it.component?.className)
        // resolveActivity answers null for an activity that is missing from the manifest.
        assertNotNull("${screen.name} in the manifest", packageManager.resolveActivity(it, 0))
    }
}

/** The activity this one started, built from its intent as Android does. */
inline fun <reified T : Activity> Activity.next(): T =
    Robolectric.buildActivity(T::class.java, startedScreen(T::class.java)).setup().get()

/** The activity's views after a layout pass, which lays out the lists' rows as a drawn frame does. */
fun Activity.views(): List<View> = window.decorView.apply {
    // Exact specs of 1080 by 4000 pixels give lists room to lay out many rows in one pass.
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 4000)
}.allViews()

/** This view and every view inside it. */
fun View.allViews(): List<View> =
    listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).allViews() } else emptyList()
