/*
 * Checks the rating prompt on MainActivity against review counters in the "amplify" preferences,
 * with Play's ReviewManager bound in Koin to a FakeReviewManager wrapper that counts review-flow
 * requests. closedDaysAgo writes the counters before the activity is created, so the prompt rules
 * see five earlier dashboard openings and one close the given number of days ago. The tests only
 * create the activity and read ShadowDialog's latest dialog.
 */
package nl.fennotec.app

import android.content.Context
import android.view.View
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.testing.FakeReviewManager
import com.google.android.gms.tasks.Task
import nl.fennotec.app.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

/** Rate the app: the prompt on the main screen once its rules allow it, then Play's In-App Review. */
@RunWith(RobolectricTestRunner::class)
class ReviewPromptTest {
    /**
     * Each test runs in a new instance, so counting starts from 0.
     */
    private var reviewsAsked = 0

    @After
    fun tearDown() = resetAppProcess()

    /** Play's review flow, as its fake answers it, counting the requests. */
    private fun fakeReviews() {
        val fake = FakeReviewManager(RuntimeEnvironment.getApplication())
        // loadKoinModules adds this factory to the running graph; every wrapper it builds shares
        // one fake and this counter.
        loadKoinModules(module {
            factory<ReviewManager> {
                // Kotlin delegation forwards every call to the fake except requestReviewFlow,
                // which also counts.
                object : ReviewManager by fake {
                    override fun requestReviewFlow(): Task<ReviewInfo> = fake.requestReviewFlow().also { reviewsAsked++ }
                }
            }
        })
    }

    /** The dashboard opened 5 times before, and the prompt closed [daysAgo] days ago. */
    private fun closedDaysAgo(daysAgo: Long) {
        val store = RuntimeEnvironment.getApplication().getSharedPreferences("amplify", Context.MODE_PRIVATE)
        store.edit()
            .putLong("APP_REVIEW_DASHBOARD_OPENED_EVENT_count", 5)
            .putLong("APP_REVIEW_CLOSE_EVENT_count", 1)
            .putLong("APP_REVIEW_CLOSE_EVENT_time", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(daysAgo))
            .commit()
    }

    @Test
    fun withinTheCoolDownThePromptIsNotShown() {
        fakeReviews()
        // 10 days lies within the cool-down that this test expects.
        closedDaysAgo(10)
        Robolectric.buildActivity(MainActivity::class.java).create()
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(0, reviewsAsked)
    }

    @Test
    fun afterTheCoolDownAPositiveOpinionAsksPlayForTheReviewFlow() {
        fakeReviews()
        // 130 days lies past the cool-down that this test expects.
        closedDaysAgo(130)
        Robolectric.buildActivity(MainActivity::class.java).create()
        // the opinion question, then the store rating request: both answered yes
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive)!!.performClick()
        // getLatestDialog now returns the second dialog that the first positive click opened.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive)!!.performClick()
        // The positive answer reaches Play's review flow through the main looper, so the wait runs
        // it until one request is counted.
        idleMainUntil { reviewsAsked == 1 }
    }

    @Test
    fun onAFreshInstallTheMainScreenCountsItsOpeningsAndPromptsOnTheThird() {
        fakeReviews()
        // Nothing was written beforehand, so each create counts one opening, and the first two
        // stay without a prompt.
        repeat(2) {
            Robolectric.buildActivity(MainActivity::class.java).create()
            assertNull(ShadowDialog.getLatestDialog())
        }
        Robolectric.buildActivity(MainActivity::class.java).create()
        assertNotNull(ShadowDialog.getLatestDialog())
    }
}
