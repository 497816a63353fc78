/*
 * Runs the mobile order and SIM card flows end to end in Robolectric against the stub backend.
 * Activities are started through start(), which keeps their controllers in screens so tearDown can
 * take them down, and the test drives the main looper by hand with frame() and framesUntil() while
 * the app's network calls answer on other threads. Payments are completed by fetching the stub's
 * payment URL over HTTP, and results are checked both on screen and in the stub's stored resources
 * and orders. tearDown puts back what the tests change in the stub before the app process is
 * reset.
 */
package nl.fennotec.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentDialog
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavAction
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import nl.fennotec.app.dashboard.mobile.simcard.activate.SimCardActivateFragment
import nl.fennotec.app.dashboard.mobile.simcard.activate.SimCardActivatedFragment
import nl.fennotec.app.generic.content.view.ContentPageActivity
import dashboard2.DashboardState
import dashboard2.UsageState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import nl.fennotec.app.dashboard.mobile.extracredit.BuyExtraCreditActivity
import nl.fennotec.app.dashboard.mobile.simcard.SimCardActivity
import nl.fennotec.app.dashboard.mobile.extradata.BuyExtraDataActivity
import nl.fennotec.app.dashboard.mobile.paymentstatus.PaymentStatusActivity
import nl.fennotec.app.domain.product.ObserveProducts
import nl.fennotec.app.domain.product.mobile.CreateMobileExtraDataOrder
import nl.fennotec.app.main.MainActivity
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import hr.RemoteConfigFetcher
import server.StubServer
import nl.fennotec.app.presentation.dashboard.mobile.MobileDashboardViewModel
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import state.ComparisonState
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * The mobile screens the dashboard opens for an order or the SIM card, against the stand-in
 * backend: buying extra data and paying for it, a payment still pending, activating a SIM card.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class MobileOrdersTest {
    private val koin get() = GlobalContext.get()
    /**
     * Controllers of every activity start() built, in start order. tearDown pauses, stops and
     * destroys them, so a test that ends one early removes it from here first, or it would be
     * destroyed twice.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    /** The subscription's usage as the stand-in starts with it: a paid order adds to it. */
    private val usagePath = "mobile/v2/subscription/7004561230/usage"
    /**
     * The usage resource as read before each test, so tearDown can write it back after a paid
     * order has added a bundle to it.
     */
    private var usage: String? = null

    @Before
    fun keepUsage() {
        usage = StubBackend.server.resource(usagePath)
    }

    @After
    fun tearDown() {
        StubBackend.server.replaceResource(usagePath, usage)
        // Clearing the recorded activation request keeps the refused-code test's assertNull from
        // seeing a request another test made.
        StubBackend.server.replaceResource("mobile/v1/sim/activate", null)
        // The activation test sets the subscription to "Created", and this puts it back for the
        // next test.
        subscription().addProperty("subscriptionStatus", "Active")
        screens.forEach { it.pause().stop().destroy() }
        val looper = shadowOf(Looper.getMainLooper())
        // Drains what the destroyed screens left on the main looper: frames run until the looper
        // is idle with nothing scheduled, capped at 500 so a repeating task cannot keep tearDown
        // going forever.
        var frames = 0
        while (frames++ < 500 && !(looper.isIdle && looper.nextScheduledTaskTime == Duration.ZERO)) frame()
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

    /** Runs the main thread's work of one frame and moves the clock on by a frame. */
    private fun frame() {
        resumeLostFrame()
        val looper = shadowOf(Looper.getMainLooper())
        var tasks = 0
        // At most 200 tasks per frame, so a task that keeps posting more cannot hold one frame
        // forever. The clock then moves 16 ms, which lets delayed tasks and animations come due on
        // later frames.
        while (!looper.isIdle && tasks++ < 200) looper.runOneTask()
        ShadowSystemClock.advanceBy(Duration.ofMillis(16))
    }

    /** Runs frames until [done] holds, while the app's calls answer on their threads. */
    private fun framesUntil(activity: Activity, timeoutMs: Long = 60_000, done: () -> Boolean) {
        // The timeout is in wall time, not in the shadowed clock, because the awaited answers come
        // from real threads. The 10 ms sleep gives them time, and a timeout fails with the texts
        // shown at that moment.
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out; shown: " + activity.shownTexts() }
            frame()
            Thread.sleep(10)
        }
    }

    /**
     * Each activity is set up through create, start and resume, and its controller is recorded for
     * tearDown. intent may be null to start it without extras.
     */
    private fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().also { screens += it }.get()

    /** Types [text] into the screen's text field, as the keyboard does. */
    private fun Activity.typeText(text: String) {
        // Searches the view tree depth-first from the decor view and uses the first
        // ViewRootForTest, which is the Compose root.
        fun find(view: View): ViewRootForTest? = when (view) {
            is ViewRootForTest -> view
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // Measuring and laying out first brings the semantics tree up to date with the
        // composition. The !! fails the test if the screen has no Compose content.
        val root = find(window.decorView)!!.apply { measureAndLayoutForTest() }
        // The first node with a SetText action is taken as the field, so this assumes the screen
        // shows one text field. The text goes in through that action rather than through key
        // events.
        val field = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    /** Opens [url] as the browser does: the stand-in's payment page pays the order. */
    private fun openInBrowser(url: String) {
        // A plain GET. The 200 check makes a payment page the stub did not accept fail the test
        // right here rather than in a later wait.
        val connection = URL(url).openConnection() as HttpURLConnection
        assertEquals(200, connection.responseCode)
        connection.disconnect()
    }

    /**
     * The activation fragment in a navigation host, with the destinations and the action that
     * res/xml/dashboard_navigation.xml gives it (activation, then the activated screen).
     */
    private fun showSimCardActivation(): FragmentActivity {
        // Started through start() so that tearDown destroys this activity too.
        val activity = start(FragmentActivity::class.java)
        val host = NavHostFragment()
        // commitNow adds the host synchronously, so its navController exists before the graph is
        // set below.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, host)
            .setPrimaryNavigationFragment(host)
            .commitNow()
        val navigators = host.navController.navigatorProvider
        val fragments = navigators.getNavigator(FragmentNavigator::class.java)
        // putAction maps the action id the activation fragment navigates with to the activated
        // destination. Without it, navigating by that id would find no action.
        val activate = FragmentNavigator.Destination(fragments).apply {
            id = R.id.simCardActivateFragment
            setClassName(SimCardActivateFragment::class.java.name)
            putAction(R.id.actionSimCardDetailsToSimCardActivated, NavAction(R.id.simCardActivatedFragment))
        }
        val activated = FragmentNavigator.Destination(fragments).apply {
            id = R.id.simCardActivatedFragment
            setClassName(SimCardActivatedFragment::class.java.name)
        }
        // Setting the graph navigates to the start destination, which puts SimCardActivateFragment
        // on screen.
        host.navController.graph = NavGraph(navigators.getNavigator(NavGraphNavigator::class.java)).apply {
            addDestination(activate)
            addDestination(activated)
            setStartDestination(R.id.simCardActivateFragment)
        }
        return activity
    }

    @Test
    fun extraDataBundleBoughtAndPaidShowsAsPaidAndOnTheDashboard() {
        logInAtStubBackend()
        // the mobile dashboard's data card opens the screen, with the days left of the bundle
        val opened = start(MainActivity::class.java).openFromDashboard(1, "Extra data kopen", BuyExtraDataActivity::class.java)
        // 12 matches the daysUntilNewBundle the dashboard test reads, and the default of 0 makes a
        // missing extra fail.
        assertEquals(12, opened.getIntExtra("ExtraDataDaysLeft", 0))
        val buy = start(BuyExtraDataActivity::class.java, opened)
        // the stand-in's bundles, largest first: 5 GB, 1 GB and 0.5 GB
        framesUntil(buy) { buy.shownTexts().containsAll(listOf("5000 MB", "1000 MB", "500 MB")) }
        assertTrue(buy.shownTexts().toString(), "Extra data kopen" in buy.shownTexts())
        // a tap on the info card opens the content page that explains extra data
        buy.clickText("Extra data")
        // peekNextStartedActivity leaves the intent queued, so the next line can take it with
        // nextStartedActivity and check its class.
        framesUntil(buy) { shadowOf(buy).peekNextStartedActivity() != null }
        assertEquals(ContentPageActivity::class.java.name, shadowOf(buy).nextStartedActivity.component?.className)

        // the 1 GB bundle, then the buy button; the customer picks a bank in the bank list
        buy.clickText("1000 MB")
        buy.clickText("Kopen")
        // bankList waits until the sheet is shown and settled, and the tap picks the bank whose
        // code the order must carry.
        bankList(buy).clickText("ING")

        // the order opens its payment page in the browser, with the status screen beneath it
        framesUntil(buy) { buy.isFinishing }
        // generateSequence pulls nextStartedActivity until it returns null, emptying the queue of
        // intents the buy screen started. single() then requires exactly one status intent and one
        // ACTION_VIEW intent among them.
        val started = generateSequence { shadowOf(buy).nextStartedActivity }.toList()
        val status = started.single { it.component?.className == PaymentStatusActivity::class.java.name }
        val paymentPage = started.single { it.action == Intent.ACTION_VIEW }.data.toString()
        // the finished buy screen goes, as Android ends a finished activity
        screens.removeAt(1).pause().stop().destroy()
        assertTrue(paymentPage, paymentPage.startsWith(StubBackend.server.baseUrl() + "/payment/"))
        // The payment page URL ends in the transaction id, and the status screen receives that
        // same id as its TRANSACTION_ID extra.
        assertEquals(paymentPage.substringAfterLast('/'), status.getStringExtra("TRANSACTION_ID"))
        // ordered with the picked bank's code
        assertEquals("INGB", orders().getValue(status.getStringExtra("TRANSACTION_ID")!!).get("issuerId").asString)

        // paid at the payment page: the status screen shows the payment as paid
        openInBrowser(paymentPage)
        // The status screen starts only after the payment, so its first status check can already
        // find the order paid.
        val statusScreen = start(PaymentStatusActivity::class.java, status)
        framesUntil(statusScreen) { "Betaling gelukt" in statusScreen.shownTexts() }

        // the dashboard's data holds the new 1 GB bundle (in kB) beside the bundle it had
        val dashboard = koin.get<MobileDashboardViewModel>()
        // The view model is taken from Koin after the payment, so its first load reads the usage
        // the paid order changed.
        val state = dashboard.lazyLoader.value
        idleMainUntil { state.value is ComparisonState.Success }
        val data = (state.value.data as DashboardState.ActiveDashboard).dataUsage!!
        // The bundle the subscription had stays first with 262144 of 1048576 kB used. The bought 1
        // GB is 1024 × 1024 = 1048576 kB with nothing used.
        assertEquals(
            listOf(UsageState.Limited(262144, 1048576), UsageState.Limited(0, 1048576)),
            data.bundleBars.map { it.bar },
        )
    }

    @Test
    fun extraCreditBoughtAndPaidShowsAsPaidAndOnTheDashboard() {
        logInAtStubBackend()
        val buy = start(BuyExtraCreditActivity::class.java, start(MainActivity::class.java).openFromDashboard(1, "Tegoed", BuyExtraCreditActivity::class.java))
        framesUntil(buy) { "Kopen" in buy.shownTexts() }
        // the amount the dashboard's credit card shows (with a non-breaking space)
        assertTrue(buy.shownTexts().toString(), buy.shownTexts().containsAll(listOf("Extra tegoed kopen", "€\u00A07,50")))

        // the slider starts at the cheapest bundle (€ 5); buying asks for the bank
        // closing the bank list orders nothing; buying again and picking a bank orders
        val ordered = orders().size
        buy.clickText("Kopen")
        val sheet = bankList(buy)
        // Back on the sheet's own dispatcher closes it as the system back button would. The 20
        // extra frames give a late order call time to appear before the count is compared.
        sheet.onBackPressedDispatcher.onBackPressed()
        framesUntil(buy) { !sheet.isShowing }
        repeat(20) { frame() }
        assertTrue(orders().size == ordered && !buy.isFinishing)
        buy.clickText("Kopen")
        bankList(buy).clickText("ING")

        framesUntil(buy) { buy.isFinishing }
        val started = generateSequence { shadowOf(buy).nextStartedActivity }.toList()
        val status = started.single { it.component?.className == PaymentStatusActivity::class.java.name }
        val paymentPage = started.single { it.action == Intent.ACTION_VIEW }.data.toString()
        // As in the extra data test, index 1 is the finished buy screen.
        screens.removeAt(1).pause().stop().destroy()
        assertEquals(paymentPage.substringAfterLast('/'), status.getStringExtra("TRANSACTION_ID"))
        // ordered with the picked bank's code
        assertEquals("INGB", orders().getValue(status.getStringExtra("TRANSACTION_ID")!!).get("issuerId").asString)

        openInBrowser(paymentPage)
        val statusScreen = start(PaymentStatusActivity::class.java, status)
        framesUntil(statusScreen) { "Betaling gelukt" in statusScreen.shownTexts() }

        // the dashboard's credit: € 7,50 and the € 5 paid
        val state = koin.get<MobileDashboardViewModel>().lazyLoader.value
        idleMainUntil { state.value is ComparisonState.Success }
        val credit = (state.value.data as DashboardState.ActiveDashboard).credit
        // The € 7,50 credit plus the € 5 paid gives € 12,50, and the non-breaking space in the
        // formatted amount is replaced before comparing.
        assertEquals("€ 12,50", credit.amount?.replace('\u00A0', ' '))
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    @Test
    fun paymentStillPendingShowsThePendingStateUntilItIsPaid() {
        logInAtStubBackend()
        // the order, as the buy screen makes it (off the main thread, which its calls answer on)
        val ordering = CoroutineScope(Dispatchers.IO).async {
            koin.get<CreateMobileExtraDataOrder>().createOrder(302, "ideal_INGBNL2A")
        }
        // Waits with idleMainUntil so the main looper keeps running while the call on IO finishes.
        // getCompleted, which needs the OptIn above, then only reads a finished result.
        idleMainUntil { ordering.isCompleted }
        val order = ordering.getCompleted()
        val screen = start(
            PaymentStatusActivity::class.java,
            Intent().putExtra(PaymentStatusActivity.TRANSACTION_ID_EXTRA, order.transactionId),
        )
        // the stand-in answers the status as open: the screen shows the payment as pending
        framesUntil(screen) { "Je betaling wordt verwerkt" in screen.shownTexts() }
        // 100 frames move the shadowed clock 1.6 s on. The text must still be the pending one
        // after them, and success must not have appeared on its own.
        repeat(100) { frame() }
        assertTrue(screen.shownTexts().toString(), "Je betaling wordt verwerkt" in screen.shownTexts())
        assertTrue("Betaling gelukt" !in screen.shownTexts())

        // once paid, the screen's next look at the status (a minute on) shows it paid
        openInBrowser(order.paymentUrl)
        // 61 seconds on the main looper's clock is just over the minute, so the screen's next
        // scheduled status check comes due. framesUntil then gives its network call time to
        // answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        framesUntil(screen) { "Betaling gelukt" in screen.shownTexts() }
    }

    @Test
    fun simCardDetailsShowTheStandInsSim() {
        logInAtStubBackend()
        val screen = start(SimCardActivity::class.java, start(MainActivity::class.java).openFromDashboard(1, "Mijn simkaart", SimCardActivity::class.java))
        // Waits for the SIM number from the stub's data, which shows that the details have loaded.
        framesUntil(screen) { "8931440400012345678" in screen.shownTexts() }
        // joinToString turns this into a substring check over all texts, so "Simkaart" may be part
        // of a longer text.
        assertTrue(screen.shownTexts().toString(), "Simkaart" in screen.shownTexts().joinToString())
    }

    /** The bank list sheet that the buy screen opens, once it shows the stand-in's banks. */
    private fun bankList(buy: Activity): ComponentDialog {
        // (the dashboard beneath may show its own pop-up meanwhile)
        fun sheet() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && "ING" in it.shownTexts() }
        framesUntil(buy) { sheet() != null }
        // the sheet slides in (its show starts once its content is laid out) before the customer acts
        repeat(60) { frame() }
        // The cast fails the test unless the sheet is a ComponentDialog, whose
        // onBackPressedDispatcher the extra credit test uses.
        val sheet = sheet() as ComponentDialog
        assertTrue(sheet.shownTexts().toString(), sheet.shownTexts().containsAll(listOf("Kies je bank", "ABN AMRO", "ING")))
        return sheet
    }

    /** The stand-in's orders by transaction id, as the payment provider holds them. */
    @Suppress("UNCHECKED_CAST")
    private fun orders() = StubServer::class.java.getDeclaredField("orders").apply { isAccessible = true }
        .get(StubBackend.server) as Map<String, JsonObject>

    /** The stand-in's mobile subscription, whose status the provider sets. */
    private fun subscription() = StubBackend.data.getAsJsonArray("mobileSubscriptions")[0].asJsonObject

    @Test
    fun activatingASimCardReachesTheStandIn() {
        // a SIM card not yet activated: the dashboard offers the activation, which the app's
        // remote config (once fetched) has the app do itself
        subscription().addProperty("subscriptionStatus", "Created")
        logInAtStubBackend()
        // Fetched on IO and awaited while the main looper runs, before MainActivity starts, so the
        // dashboard is built with the fetched config.
        val fetch = CoroutineScope(Dispatchers.IO).async { koin.get<RemoteConfigFetcher>().fetch() }
        idleMainUntil { fetch.isCompleted }
        val activity = start(MainActivity::class.java)
        // Three tabs mean MainActivity has built its tab layout, and tab 1 is opened only after
        // that.
        framesUntil(activity) { activity.findViewById<TabLayout>(R.id.tab_layout)?.tabCount == 3 }
        activity.openTab(1)
        // (a dashboard call that failed is retried, as the customer does with its retry button)
        framesUntil(activity) {
            // Each round taps retry if the page offers it, and the wait ends once the activation
            // button shows.
            if ("Opnieuw proberen" in activity.page()) activity.pageView()!!.clickText("Opnieuw proberen")
            "Simkaart activeren" in activity.page()
        }
        // the dashboard goes back to its start on each change of the active products, which their
        // first load counts as: the customer taps once all have loaded
        val loaded = CoroutineScope(Dispatchers.IO).async { koin.get<ObserveProducts>().observeAllProducts().first() }
        framesUntil(activity) { loaded.isCompleted }
        repeat(20) { frame() }
        activity.pageView()!!.clickText("Simkaart activeren")
        framesUntil(activity) { "Activeren" in activity.shownTexts() }

        // Eight digits, the length the refused-code test shows a PUK code must have.
        activity.typeText("87654321")
        activity.clickText("Activeren")
        framesUntil(activity) { "Naar mijn simkaart" in activity.shownTexts() }
        assertTrue(activity.shownTexts().toString(), "Simkaart geactiveerd" in activity.shownTexts())
        val request = StubBackend.server.resource("mobile/v1/sim/activate")!!
        // The stub records the request body under the activation path, and it must hold the typed
        // code as pukcode and the subscription id.
        assertTrue(request, request.contains("\"pukcode\":\"87654321\"") && request.contains("7004561230"))
    }

    @Test
    fun aCodeTheActivationCheckRefusesShowsTheErrorAndSendsNothing() {
        logInAtStubBackend()
        // The bare navigation host, not MainActivity, so only the activation fragment and its one
        // action are involved.
        val activity = showSimCardActivation()
        framesUntil(activity) { "Simkaart activeren" in activity.shownTexts() }

        // a PUK code has eight digits: four are refused before anything is sent
        activity.typeText("1234")
        activity.clickText("Activeren")
        framesUntil(activity) { "Activeren is mislukt. Controleer je PUK-code." in activity.shownTexts() }
        assertTrue("Naar mijn simkaart" !in activity.shownTexts())
        // null means the stub recorded no activation request, as tearDown clears that resource
        // after every test.
        assertNull(StubBackend.server.resource("mobile/v1/sim/activate"))
    }
}
