package nl.fennotec.app

import kotlinx.coroutines.runBlocking
import nl.fennotec.app.domain.news.FetchDashboardNews
import nl.fennotec.app.domain.news.model.DashboardNewsType
import nl.fennotec.app.generic.content.view.NewsItemClickHandler
import nl.fennotec.app.news.NewsDetailActivity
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
import org.robolectric.Shadows.shadowOf
import androidx.fragment.app.FragmentActivity

/** News from Contentful: a dashboard's news after the start's sync, and a news item's details. */
@RunWith(RobolectricTestRunner::class)
class NewsTest {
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

    @Test
    fun dashboardNewsAndANewsItemsDetails() {
        awaitContentSync()
        val fetchNews = GlobalContext.get().get<FetchDashboardNews>()
        val mobileNews = runBlocking { fetchNews.fetch(DashboardNewsType.Mobile) }
        assertEquals(listOf("5G in heel Nederland"), mobileNews.map { it.title })
        val energyNews = runBlocking { fetchNews.fetch(DashboardNewsType.EnergyFixed) }
        assertEquals(listOf("Bespaar energie deze winter", "Je verbruik per uur"), energyNews.map { it.title })

        // a tap on the news card opens the item's details
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val item = energyNews.first()
        NewsItemClickHandler(item, host)(item)
        val detailIntent = shadowOf(host).nextStartedActivity
        assertEquals(NewsDetailActivity::class.java.name, detailIntent.component?.className)
        val detail = Robolectric.buildActivity(NewsDetailActivity::class.java, detailIntent).setup().get()
        idleMainUntil { "Zo bespaar je deze winter" in detail.shownTexts() }
        idleMainUntil { detail.viewTexts().any { it.contains("Zet de verwarming een graad lager") } }
    }
}
