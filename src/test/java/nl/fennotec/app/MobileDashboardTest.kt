/*
 * Drives the mobile dashboard against the stub backend in two ways: by reading the view model's
 * loaded state directly, and by rendering its Compose content in a Robolectric activity and
 * reading the texts it shows. The backend is started once before the first test and stopped after
 * the last. Each test logs in anew and takes the view model from Koin only after that, and
 * tearDown calls resetAppProcess after every test.
 */
package nl.fennotec.app

import dashboard2.CreditStatus
import dashboard2.DashboardState
import dashboard2.UsageState
import nl.fennotec.app.presentation.dashboard.mobile.MobileDashboardViewModel
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import state.ComparisonState
import android.os.Looper
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import nl.fennotec.app.dashboard.mobile.MobileDashboardContent
import nl.fennotec.app.generic.compose.composable.TypedStateContent
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The mobile dashboard: the subscription's usage from the stand-in backend, through its view model. */
@RunWith(RobolectricTestRunner::class)
class MobileDashboardTest {
    /**
     * A getter, so each use reads the Koin context current at that moment rather than one captured
     * when JUnit built the test instance.
     */
    private val koin get() = GlobalContext.get()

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
    fun dashboardShowsTheSubscriptionsUsage() {
        logInAtStubBackend()
        val viewModel = koin.get<MobileDashboardViewModel>()
        // reading the dashboard state starts its first load
        val state = viewModel.lazyLoader.value
        // The assertions below cast state.value.data to an ActiveDashboard, so they can only run
        // once the loader has reached ComparisonState.Success.
        idleMainUntil { state.value is ComparisonState.Success }

        // The cast throws if the backend's answer produced another DashboardState, which fails the
        // test here.
        val dashboard = state.value.data as DashboardState.ActiveDashboard
        assertEquals("7004561230", dashboard.model.activeProduct.identifier.productId)
        assertEquals(12, dashboard.model.usages.daysUntilNewBundle)
        // data (in kB): 8 of 10 GB used, an extra bundle of 1 GB beside it
        val data = dashboard.dataUsage!!
        // 8 GB in kB is 8 × 1024 × 1024 = 8388608 of 10 × 1048576 = 10485760, and the extra 1 GB
        // bundle has 262144 kB used, a quarter of its 1048576.
        assertEquals(UsageState.Limited(8388608, 10485760), data.mainBundleBar.bar)
        assertEquals(listOf(UsageState.Limited(262144, 1048576)), data.bundleBars.map { it.bar })
        // calling: 143 of 300 minutes
        assertEquals(UsageState.Limited(143, 300), dashboard.cellularUsage!!.mainBundleBar.bar)
        assertTrue(dashboard.credit is CreditStatus.Sufficient)
        assertEquals(false, viewModel.isLoading.value)
    }

    /**
     * The dashboard's body as the mobile dashboard screen draws it from the view model: the
     * subscription's usage cards, remaining days and credit.
     */
    @Test
    fun dashboardContentShowsTheUsage() {
        logInAtStubBackend()
        val viewModel = koin.get<MobileDashboardViewModel>()
        // setup() takes the activity through create, start and resume, so the ComposeView set next
        // goes into a resumed window.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(ComposeView(activity).apply {
            setContent {
                // collectAsState recomposes the content whenever the loader's flow emits, so the
                // screen redraws once the first load finishes.
                val state by viewModel.lazyLoader.value.collectAsState()
                // The trailing lambda receives the loaded data, and the retry re-fetches with the
                // arguments true and false.
                TypedStateContent(typedUIState = state, onRetry = { viewModel.fetchMobileDashboard(true, false) }) { data ->
                    MobileDashboardContent(
                        uiState = data,
                        onUsageCardClick = viewModel::onUsageCardClick,
                        onCreditCardClicked = viewModel::onCreditCardClicked,
                        onInvoicesClicked = viewModel::onInvoicesClicked,
                        onContractClicked = viewModel::onContractClicked,
                        onActivateSimCardButtonClicked = viewModel::openActivateSimCardDeeplink,
                        onNewsItemClicked = viewModel::onNewsItemClicked,
                        onSimCardButtonClicked = viewModel::onSimCardButtonClicked,
                        featureFlags = koin.get(),
                    )
                }
            }
        })
        // Polls for up to a minute of wall time because the load answers on other threads: each
        // round advances the main looper by one 16 ms frame and sleeps 10 ms so those threads can
        // run. The loop ends at the deadline without failing, which leaves the assertion below to
        // report what was shown.
        val deadline = System.currentTimeMillis() + 60_000
        while ("Mijn simkaart" !in activity.shownTexts() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(10)
        }
        // amounts are formatted with non-breaking spaces
        val texts = activity.shownTexts().map { it.replace('\u00A0', ' ') }
        // data: 8 of 10 GB (in MB), calling: 143 of 300 minutes, 12 days to the next bundle
        assertTrue(texts.toString(), texts.containsAll(listOf("Mobiel internet", "8.192 / ", "10.240 MB", "143 / ", "300 min", "12 dagen", "€ 7,50")))
    }
}
