/*
 * Robolectric tests that walk the All-in-1 TV, phone and internet screens, confirm or cancel
 * changes in the confirmation sheet, and check the result both in StubBackend's dashboard JSON and
 * on screen. dashboard() reads that JSON fresh on each call and keeps the first copy of each test,
 * which tearDown writes back. Screens are opened either directly or through the main screen's
 * dashboard, whose controller is kept so its figures can be checked after a change. Switches and
 * texts are found in the Compose semantics tree and clicked through their semantics actions.
 */
package nl.fennotec.app

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import nl.fennotec.app.dashboard.allinone.internet.InternetDetailsActivity
import nl.fennotec.app.dashboard.allinone.tv.TvDetailsActivity
import nl.fennotec.app.dashboard.allinone.tv.packages.TvPackagesActivity
import nl.fennotec.app.dashboard.allinone.voip.VoipDetailsActivity
import nl.fennotec.app.dashboard.allinone.voip.packages.VoipPackagesActivity
import nl.fennotec.app.main.MainActivity
import nl.fennotec.app.support.chatbot.ChatBotActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The All-in-1 details screens against the stand-in backend: TV and phone packages changed after
 * their confirmation sheet, the confirmation cancelled, the internet details.
 */
@RunWith(RobolectricTestRunner::class)
class AllInOneDetailsTest {

    /**
     * JUnit 4 creates a new instance for each test, so this starts null in every test.
     */
    private var savedDashboard: String? = null

    @After
    fun tearDown() {
        // Each test changes the service account's subscriptions at most once; they start the
        // next test as the data file has them.
        savedDashboard?.let { StubBackend.server.replaceResource(DASHBOARD, it) }
        resetAppProcess()
    }

    companion object {
        /**
         * Resource key of the dashboard JSON that StubBackend.server serves and that the tests
         * read, check and restore.
         */
        const val DASHBOARD = "allinone/v1/dashboard/100200300/9007890120"

        @JvmStatic
        @BeforeClass
        fun startBackend() = StubBackend.start()

        @JvmStatic
        @AfterClass
        fun stopBackend() = StubBackend.stop()
    }

    /** The service account's subscriptions as the stand-in holds them now. */
    private fun dashboard(): JsonObject {
        // The !! fails the test at once if the resource is missing.
        val json = StubBackend.server.resource(DASHBOARD)!!
        // Only a test's first read is kept, so the restore uses the JSON as it was at that moment.
        if (savedDashboard == null) savedDashboard = json
        // The JSON is parsed anew on each call, so polling loops see the server's latest state.
        return JsonParser.parseString(json).asJsonObject
    }

    private fun JsonObject.tvPackage(id: String) =
        getAsJsonObject("tvSubscriptionInfo").getAsJsonArray("tvPackagesInfo").map { it.asJsonObject }.first { it["bundleId"].asString == id }

    private fun JsonObject.voipPackage(id: String) =
        getAsJsonObject("voipSubscriptionInfo").getAsJsonArray("packages").map { it.asJsonObject }.first { it["bundleId"].asString == id }

    /**
     * Set by fromDashboard; awaitDashboardFigure needs it, and open logs in only while it is null.
     */
    private var dashboard: ActivityController<MainActivity>? = null

    private inline fun <reified T : Activity> open(intent: Intent? = null): T {
        // fromDashboard has already logged in, so a second login is skipped.
        if (dashboard == null) logInAtStubBackend()
        val controller = if (intent == null) Robolectric.buildActivity(T::class.java) else Robolectric.buildActivity(T::class.java, intent)
        // setup runs create, start and resume, so the screen is live when it is returned.
        return controller.setup().get()
    }

    /** Taps [card] on the All-in-1 dashboard of the main screen, and answers the screen its navigator starts. */
    private fun fromDashboard(card: String, screen: Class<out Activity>): Intent {
        logInAtStubBackend()
        // The main screen is kept as a controller so that it can be paused and resumed later.
        dashboard = Robolectric.buildActivity(MainActivity::class.java).setup()
        return dashboard!!.get().openFromDashboard(2, card, screen)
    }

    /** Waits for the dashboard's card to show [figure] after [title] once the main screen is back (it reloads then). */
    private fun awaitDashboardFigure(title: String, figure: String) {
        // The controller must exist, so only tests that went through fromDashboard can call this.
        dashboard!!.pause().resume()
        // The figure is the text right after the title; getOrNull gives null when the title is the
        // last text, and the wait goes on.
        framesUntil { dashboard!!.get().page().let { it.getOrNull(it.indexOf(title) + 1) } == figure }
    }

    @Test
    fun addingATvPackageAfterConfirmingChangesTheSubscription() {
        // Bundle 32 starts unsubscribed, so the change below can be observed.
        assertFalse(dashboard().tvPackage("32")["subscribed"].asBoolean)
        // the dashboard's TV card opens the TV details, whose packages card opens the packages
        val tv = open<TvDetailsActivity>(fromDashboard("Tv", TvDetailsActivity::class.java))
        idleMainUntil { tv.shownTexts().contains("Zenderpakketten aanpassen") }
        tv.clickText("Zenderpakketten aanpassen")
        val activity = open<TvPackagesActivity>(tv.startedScreen(TvPackagesActivity::class.java))
        idleMainUntil { activity.shownTexts().contains("Film Plus") }
        // Film Plus starts off and Sport Extra starts on.
        assertEquals(ToggleableState.Off, activity.switchAfter("Film Plus"))
        assertEquals(ToggleableState.On, activity.switchAfter("Sport Extra"))

        // Toggling opens the confirmation sheet instead of changing the subscription directly.
        activity.clickSwitchAfter("Film Plus")
        val sheet = activity.confirmationSheet()
        assertTrue(sheet.shownTexts().containsAll(listOf("Film Plus toevoegen", "Toevoegen aan je abonnement", "Bevestigen en toevoegen")))
        // The price line must hold the monthly amount "9,95" and end with "p/m".
        assertTrue(sheet.shownTexts().any { it.contains("9,95") && it.endsWith("p/m") })
        sheet.clickText("Bevestigen en toevoegen")

        // Polls the server's JSON until the confirmed change arrives.
        idleMainUntil { dashboard().tvPackage("32")["subscribed"].asBoolean }
        // The extra cost grows from 7.5 by the new package's 9.95 to 17.45; the delta absorbs
        // double rounding.
        assertEquals(9.95 + 7.5, dashboard().getAsJsonObject("tvSubscriptionInfo")["extraCost"].asDouble, 0.001)
        idleMainUntil { activity.switchAfter("Film Plus") == ToggleableState.On }

        // the TV details show it among the customer's channel packages
        val details = Robolectric.buildActivity(TvDetailsActivity::class.java).setup().get()
        idleMainUntil { details.shownTexts().contains("Zenderpakketten aanpassen") }
        // A newly started TV details screen must list both channel packages along with the other
        // figures shown.
        assertTrue(details.shownTexts().containsAll(listOf("Sport Extra", "Film Plus", "4821", "8007890120")))
        // and the dashboard counts it among the channel packages
        awaitDashboardFigure("Zenderpakketten", "3")
    }

    @Test
    fun addingATvReceiverAfterConfirmingChangesTheSubscription() {
        val activity = open<TvDetailsActivity>()
        idleMainUntil { activity.shownTexts().contains("Ontvangers") }
        assertEquals("2", activity.shownTexts().let { it[it.indexOf("Ontvangers") + 1] })

        // Tapping "+" asks for confirmation before a receiver is added.
        activity.clickText("+")
        val sheet = activity.confirmationSheet()
        assertTrue(sheet.shownTexts().containsAll(listOf("Extra ontvanger", "Tv kijken in een andere kamer", "Bevestigen en toevoegen")))
        sheet.clickText("Bevestigen en toevoegen")

        // Three receivers on the server means the confirmed addition went through.
        idleMainUntil { dashboard().getAsJsonObject("tvSubscriptionInfo").getAsJsonObject("tvReceiverInfo")["currentReceiversAmount"].asInt == 3 }
        // otherCosts must read 5.0 after the third receiver.
        assertEquals(5.0, dashboard().getAsJsonObject("tvSubscriptionInfo")["otherCosts"].asDouble, 0.001)
        idleMainUntil { activity.shownTexts().let { it[it.indexOf("Ontvangers") + 1] } == "3" }
    }

    @Test
    fun cancellingTheConfirmationSendsNothing() {
        // This first read also becomes the snapshot that tearDown restores.
        val before = dashboard().toString()
        val activity = open<TvPackagesActivity>()
        idleMainUntil { activity.shownTexts().contains("Sport Extra") }

        // Sport Extra is on, so toggling it proposes stopping it.
        activity.clickSwitchAfter("Sport Extra")
        val sheet = activity.confirmationSheet()
        assertTrue(sheet.shownTexts().containsAll(listOf("Sport Extra stoppen", "Bevestigen en stoppen")))
        sheet.clickText("Annuleren")
        // Waits until the sheet's fragment is removed, so the cancel has been handled before the
        // comparison.
        idleMainUntil { activity.supportFragmentManager.findFragmentByTag("AllInOneConfirmSheet") == null }

        // Identical JSON shows that the cancel changed nothing on the server.
        assertEquals(before, dashboard().toString())
        assertEquals(ToggleableState.On, activity.switchAfter("Sport Extra"))
    }

    @Test
    fun addingAPhonePackageAfterConfirmingChangesTheSubscription() {
        assertFalse(dashboard().voipPackage("72")["subscribed"].asBoolean)
        val voip = open<VoipDetailsActivity>(fromDashboard("Bellen", VoipDetailsActivity::class.java))
        idleMainUntil { voip.shownTexts().contains("Belbundels aanpassen") }
        voip.clickText("Belbundels aanpassen")
        val activity = open<VoipPackagesActivity>(voip.startedScreen(VoipPackagesActivity::class.java))
        idleMainUntil { activity.shownTexts().contains("Bellen Europa") }
        assertEquals(ToggleableState.Off, activity.switchAfter("Bellen Europa"))

        activity.clickSwitchAfter("Bellen Europa")
        val sheet = activity.confirmationSheet()
        assertTrue(sheet.shownTexts().containsAll(listOf("Bellen Europa toevoegen", "Direct bellen met je nieuwe bundel", "Bevestigen en toevoegen")))
        sheet.clickText("Bevestigen en toevoegen")

        idleMainUntil { dashboard().voipPackage("72")["subscribed"].asBoolean }
        // bundleCosts must total 17.0 once the new bundle counts.
        assertEquals(17.0, dashboard().getAsJsonObject("voipSubscriptionInfo")["bundleCosts"].asDouble, 0.001)
        idleMainUntil { activity.switchAfter("Bellen Europa") == ToggleableState.On }

        // the phone details show it among the customer's packages
        val details = Robolectric.buildActivity(VoipDetailsActivity::class.java).setup().get()
        idleMainUntil { details.shownTexts().contains("Belbundels aanpassen") }
        // All three packages must be listed, the new one included.
        assertTrue(details.shownTexts().containsAll(listOf("Vaste lijn", "Onbeperkt bellen Nederland", "Bellen Europa")))
        awaitDashboardFigure("Belbundels", "3")
    }

    @Test
    fun internetDetailsShowTheConnectionAndOpenHelp() {
        val activity = open<InternetDetailsActivity>(fromDashboard("Internet", InternetDetailsActivity::class.java))
        idleMainUntil { activity.shownTexts().contains("Downloadsnelheid") }
        assertTrue(
            activity.shownTexts().containsAll(
                listOf("Internet", "Downloadsnelheid", "500 Mbit/s", "Uploadsnelheid", "Hulp bij je internet", "Verbeter je internet"),
            ),
        )

        activity.clickText("Hulp bij je internet")
        // peek leaves the intent in place; nextStartedActivity below takes it.
        idleMainUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val chat = shadowOf(activity).nextStartedActivity
        assertEquals(ChatBotActivity::class.java.name, chat.component!!.className)
        // The help link opens the chatbot on the internet troubleshooting topic, passed as
        // Topic_Extra.
        assertEquals("Troubleshooter_internet_werkt_niet", chat.getStringExtra("Topic_Extra"))
    }

    /** The confirmation sheet the screen shows, once its dialog is up. */
    private fun FragmentActivity.confirmationSheet(): Dialog {
        // The nullable cast copes with the fragment not yet having been added.
        idleMainUntil {
            (supportFragmentManager.findFragmentByTag("AllInOneConfirmSheet") as DialogFragment?)?.dialog?.isShowing == true
        }
        // Non-null here, because the wait above saw the dialog showing.
        val dialog = (supportFragmentManager.findFragmentByTag("AllInOneConfirmSheet") as DialogFragment).dialog!!
        // Waits for the sheet's texts so callers can read them at once.
        idleMainUntil { dialog.shownTexts().isNotEmpty() }
        return dialog
    }

    /** The state of the first switch that follows [text] on the screen. */
    private fun Activity.switchAfter(text: String): ToggleableState? =
        switchNodeAfter(text)?.config?.getOrNull(SemanticsProperties.ToggleableState)

    /** Taps the first switch that follows [text] on the screen. */
    private fun Activity.clickSwitchAfter(text: String) {
        // Runs the switch's OnClick semantics action directly instead of a touch; the !! fails the
        // test when no switch follows the text.
        switchNodeAfter(text)!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Lays the view out first so the semantics tree reflects the current screen.
     */
    private fun Activity.switchNodeAfter(text: String) = composeRoot(window.decorView)!!.let { root ->
        root.measureAndLayoutForTest()
        // Unmerged nodes keep a label and its switch apart, so the switch can be found after the
        // text.
        val nodes = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        val index = nodes.indexOfFirst { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        // Takes the first later node that has a toggle state, skipping any nodes in between.
        nodes.drop(index + 1).firstOrNull { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
    }

    /**
     * Searches the view tree depth-first for the first Compose host, which implements
     * ViewRootForTest.
     */
    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }
}
