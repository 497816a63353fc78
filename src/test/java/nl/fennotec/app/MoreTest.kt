/*
 * Drives the app's main screen under Robolectric against StubBackend: it switches to the More tab,
 * follows a menu entry, and checks the screen, browser intent, PDF viewer or dialog that entry
 * opens. Every activity controller built here is recorded in screens, so tearDown can destroy them
 * all and drain the main looper before resetAppProcess runs. The helpers work on Compose
 * semantics. showMore opens the tab, started turns a fired intent into a live activity, typeText
 * and saveDisabled work the edit forms, and changeIban chains these helpers through the IBAN flow.
 * Each test logs in at StubBackend before opening anything.
 */
package nl.fennotec.app

import android.app.AlertDialog
import android.os.Looper
import android.content.Intent
import androidx.activity.ComponentDialog
import android.util.Base64
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lorrovia.sdk.ubform.Lorrovia
import nl.fennotec.app.feedback.FeedbackActivity
import nl.fennotec.app.main.MainActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import nl.fennotec.app.domain.product.ProductType
import app.home.HomeApi
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import nl.fennotec.app.landing.LandingActivity
import nl.fennotec.app.more.iban.EditIbanActivity
import nl.fennotec.app.more.iban.EditIbanSuccesfulActivity
import notification.NotificationRepository
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import java.io.File
import java.time.Duration
import storage.TokenStorage

/** The running app's More tab and what it opens, against the stand-in backend. */
@OptIn(DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class MoreTest {
    /**
     * Controllers in build order; anIbanChangeReachesTheStandInAndTheSuccessScreenShows relies on
     * this order and takes index 1 as the IBAN edit screen that changeIban built after the main
     * screen at 0.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        // The screens go and the frames they asked for run (a loading animation asks for frames
        // without end), so that nothing holds the main thread in the next test.
        screens.forEach { it.pause().stop().destroy() }
        val looper = shadowOf(Looper.getMainLooper())
        var frames = 0
        // The loop ends once the looper is idle with no delayed task left, or after 500 rounds of
        // 16 ms (8 s of simulated clock), so a frame request that never stops cannot hang the
        // test.
        while (frames++ < 500 && !(looper.isIdle && looper.nextScheduledTaskTime == Duration.ZERO)) {
            var tasks = 0
            // At most 200 tasks per round, so a task that reposts itself at once still lets the
            // clock move on.
            while (!looper.isIdle && tasks++ < 200) looper.runOneTask()
            // Each 16 ms step, about one frame, releases the tasks that were delayed to the next
            // frame.
            ShadowSystemClock.advanceBy(Duration.ofMillis(16))
        }
        // The app state is reset only after the screens are destroyed and their queued work has
        // run.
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

    /** The running app's main screen with its More tab's menu shown; [item] of the menu clicked, if given. */
    private fun showMore(item: String? = null): MainActivity {
        // setup() takes the activity through create, start, resume and visible; the controller is
        // then kept in screens for tearDown.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { screens += it }.get()
        // Setting selectedItemId switches the bottom navigation as a tap on the More item would.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.mainNavigationMoreFragment
        // The logout entry is taken as the sign that the More menu has been composed.
        framesUntil { "Uitloggen" in main.shownTexts() }
        // clickText throws NoSuchElementException when no clickable element shows exactly that
        // text, so a wrong item name fails here.
        item?.let { main.clickText(it) }
        return main
    }

    /** The activity that [from] started, built from the intent it fired, which must be for [screen]. */
    private fun <T : AppCompatActivity> started(from: AppCompatActivity, screen: Class<T>): T {
        // Peeking leaves the intent queued, so nextStartedActivity below still takes it from
        // Robolectric's list of started activities.
        framesUntil { shadowOf(from).peekNextStartedActivity() != null }
        val intent = shadowOf(from).nextStartedActivity
        // Only the first queued intent is checked; if it targets another class, the test fails.
        assertEquals(screen.name, intent.component!!.className)
        // The activity is built from the fired intent itself, so the extras the screen passed
        // reach it as a real launch would.
        return Robolectric.buildActivity(screen, intent).setup().also { screens += it }.get()
    }

    /** The texts of the screen's text fields. */
    private fun AppCompatActivity.fieldTexts() = semanticsNodes(merging = false)
        .mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }

    /** Whether the save button is off. */
    private fun AppCompatActivity.saveDisabled() = semanticsNodes()
        .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Opslaan" } }
        .config.getOrNull(SemanticsProperties.Disabled) != null

    /** Types [text] into the screen's editable text field (the [field]th), as the keyboard does. */
    private fun AppCompatActivity.typeText(text: String, field: Int = 0) {
        // Nodes are read unmerged and filtered to those that accept SetText and are editable.
        // field counts among these in layout order, so 1 is the second such field. SetText
        // replaces the field's whole text.
        semanticsNodes(merging = false)
            .filter { it.config.getOrNull(SemanticsActions.SetText) != null && it.config.getOrNull(SemanticsProperties.IsEditable) == true }[field]
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    /** The PDF viewer that the screen opened: its file, named [name]..., saved in the app's PDF cache. */
    private fun AppCompatActivity.assertPdfOpened(name: String) {
        // Same peek-then-take order as in started.
        framesUntil { shadowOf(this).peekNextStartedActivity() != null }
        // The started intent wraps the viewer intent in EXTRA_INTENT, as Intent.createChooser
        // builds it. A bare ACTION_VIEW start would give null here and fail.
        val view = shadowOf(this).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW to "application/pdf", view.action to view.type)
        // Only the URI's last path segment is used, so the check holds for any provider authority,
        // as long as the file sits in cacheDir/pdf_files.
        val file = File(cacheDir, "pdf_files/" + view.data!!.lastPathSegment)
        // Every PDF file starts with the "%PDF" header, so this checks that the cached bytes are a
        // PDF and not some other body.
        assert(file.name.startsWith(name) && file.readText().startsWith("%PDF"))
    }

    /** The All-in-1 IBAN edit screen, opened from the More tab's customer details, with [iban] typed in, saved and the save confirmed. */
    private fun changeIban(iban: String): AppCompatActivity {
        val main = showMore("Mijn gegevens")
        // Each wait lets the next entry compose before it is clicked, because clickText fails at
        // once when the text is absent.
        framesUntil { "Alles-in-1" in main.shownTexts() }
        main.clickText("Alles-in-1")
        framesUntil { "IBAN wijzigen" in main.shownTexts() }
        main.clickText("IBAN wijzigen")
        // The edit screen is a separate activity, so it is built from main's intent and appended
        // to screens after main.
        val activity = started(main, EditIbanActivity::class.java)
        framesUntil { "Opslaan" in activity.shownTexts() }
        // Field 0 takes the IBAN and field 1 the account holder's name; the wait below holds until
        // the form turns its save button on.
        activity.typeText(iban)
        activity.typeText("S. van Dijk", 1)
        framesUntil { !activity.saveDisabled() }
        activity.clickText("Opslaan")
        // Saving opens a confirmation AlertDialog whose positive button sends the change; the
        // caller checks what follows, either a success screen or a field error.
        framesUntil { ShadowDialog.getLatestDialog() != null }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        return activity
    }

    /**
     * StubBackend's stored body for this account's payment details. It is read anew on each
     * access, so a test can compare it before and after a save.
     */
    private val ai1PaymentDetails get() = StubBackend.server.resource("allinone/v1/serviceAccount/100200300/9007890120/paymentDetails")!!

    /**
     * Calls the backend through the app's HomeApi, blocking the test thread, and gives the contact
     * person's registered device ids, or an empty list when the field is absent.
     */
    private val deviceIds get() = runBlocking { GlobalContext.get().get<HomeApi>().getContactPerson() }.deviceIds.orEmpty()

    @Test
    fun logoutUnregistersTheDeviceDropsTheTokensAndShowsTheLandingScreen() {
        logInAtStubBackend()
        // this device registers for notifications (the token comes on the main thread)
        val registration = GlobalScope.async { GlobalContext.get().get<NotificationRepository>().enableNotifications() }
        // The registration runs as a GlobalScope coroutine so framesUntil can keep running
        // main-looper frames, which the token needs, while it completes.
        framesUntil { registration.isCompleted }
        // Exactly one device is registered before logout, which gives the final count of 0 its
        // meaning.
        assertEquals(1, deviceIds.size)

        val activity = showMore("Uitloggen")
        // Logout asks for confirmation first; the positive button confirms it.
        framesUntil { ShadowDialog.getLatestDialog() != null }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        // the app's logged-out watcher opens the login screen as the tokens go, and the More tab
        // starts the landing screen in a new task (which of the two comes first depends on timing)
        val started = mutableListOf<String?>()
        framesUntil {
            // Each pass drains every intent started so far; generateSequence stops at the first
            // null. The wait ends once the landing screen is among them, whichever screen came
            // first.
            generateSequence { shadowOf(activity).nextStartedActivity }.forEach { started += it.component?.className }
            LandingActivity::class.java.name in started
        }
        // Logout cleared the stored access token.
        assertNull(GlobalContext.get().get<TokenStorage>().accessToken)
        // the stand-in no longer holds this device (seen after logging in again)
        logInAtStubBackend()
        // deviceIds calls the authenticated HomeApi, which has no token after logout, so the test
        // logs in again first; 0 ids means logout removed the registration at the backend.
        assertEquals(0, deviceIds.size)
    }

    @Test
    fun customerInformationShowsTheCustomerAndSendsAChangedNickname() {
        logInAtStubBackend()
        val activity = showMore("Mijn gegevens")
        // `in` on a list compares whole elements, so the wait holds until one field's text equals
        // the loaded value, which only the backend's answer supplies.
        framesUntil { "Dijk" in activity.fieldTexts() }
        // containsAll ignores order and any further fields.
        assert(activity.fieldTexts().containsAll(listOf("Sanne", "S.", "Mevr.", "0612345678", "sanne.vandijk@example.com")))

        // a blank name is refused by the screen: its save button stays off
        activity.clickText("Wijzig")
        framesUntil { "Opslaan" in activity.shownTexts() }
        // A single space counts as blank, so save must turn off even though the field is not
        // empty.
        activity.typeText(" ")
        framesUntil { activity.saveDisabled() }


        // typeText replaces the whole text, so the space is gone and a valid nickname remains.
        activity.typeText("Sanne van Dijk")
        framesUntil { !activity.saveDisabled() }
        activity.clickText("Opslaan")
        // Each frame polls the backend through HomeApi until it reports the new nickname, which
        // proves that the save reached the server and not only the screen.
        framesUntil { runBlocking { GlobalContext.get().get<HomeApi>().getContactPerson() }.nickname == "Sanne van Dijk" }
    }

    @Test
    fun changingThePasswordOpensThePortalLoggedInWithTheStandInsToken() {
        logInAtStubBackend()
        val activity = showMore("Wachtwoord wijzigen")
        framesUntil { "Wijzig je wachtwoord" in activity.shownTexts() }
        activity.clickText("Wijzig je wachtwoord")
        // Same peek-then-take order as in started.
        framesUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        // clearQuery strips the autologin parameters so the base URL can be compared exactly;
        // token and email are checked on their own.
        assertEquals("https://account.example/autologin/reset_password/", browser.data!!.buildUpon().clearQuery().build().toString())
        assert(browser.data!!.getQueryParameter("token")!!.isNotBlank())
        // The email travels Base64-encoded with the URL-safe alphabet; decoding it with URL_SAFE
        // must give the logged-in customer's address.
        assertEquals("sanne.vandijk@example.com", String(Base64.decode(browser.data!!.getQueryParameter("email"), Base64.URL_SAFE)))
    }

    @Test
    fun invoicesOpenThroughTheProductSelection() {
        logInAtStubBackend()
        val activity = showMore("Facturen")
        framesUntil { "Facturen energie" in activity.shownTexts() }
        activity.clickText("Facturen energie")
        // The invoice list shows only after the energy product is chosen; clicking an invoice
        // downloads it into the PDF cache and fires the viewer.
        framesUntil { "Termijnfactuur november 2026" in activity.shownTexts() }
        activity.clickText("Termijnfactuur november 2026")
        activity.assertPdfOpened("Termijnfactuur")
    }

    @Test
    fun contractsOpenThroughTheProductSelectionAndOneDownloads() {
        logInAtStubBackend()
        val activity = showMore("Contracten")
        framesUntil { "Contracten Alles-in-1" in activity.shownTexts() }
        activity.clickText("Contracten Alles-in-1")
        framesUntil { "Overeenkomst Alles-in-1" in activity.shownTexts() }
        activity.clickText("Overeenkomst Alles-in-1")
        // The expected file-name prefix is the shown title with hyphens in place of spaces.
        activity.assertPdfOpened("Overeenkomst-Alles-in-1")
    }

    @Test
    fun anIbanChangeReachesTheStandInAndTheSuccessScreenShows() {
        logInAtStubBackend()
        val activity = changeIban("NL44RABO0123456789")
        // After the confirmed save, the edit screen starts the success screen.
        framesUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val success = shadowOf(activity).nextStartedActivity
        assertEquals(EditIbanSuccesfulActivity::class.java.name, success.component!!.className)
        // The new IBAN is present in StubBackend's stored payment details, so the change reached
        // the backend.
        assert("NL44RABO0123456789" in ai1PaymentDetails)
        // Index 1 is the edit screen; removing it from screens keeps tearDown from destroying it a
        // second time.
        screens.removeAt(1).pause().stop().destroy() // the finished edit screen goes, as Android ends it
        // The success screen is built from the intent it was started with and kept for tearDown.
        val shown = Robolectric.buildActivity(EditIbanSuccesfulActivity::class.java, success).setup().also { screens += it }.get()
        assert("Terug" in shown.shownTexts())
    }

    @Test
    fun anIbanThatTheValidatorRefusesShowsTheFieldsErrorAndIsNotSent() {
        logInAtStubBackend()
        // Snapshot taken before the attempt.
        val before = ai1PaymentDetails
        val activity = changeIban("NL91ABNA0417164301")
        framesUntil { "Dit IBAN is niet geldig" in activity.shownTexts() }
        // An unchanged body shows that the refused IBAN never replaced the stored one.
        assertEquals(before, ai1PaymentDetails)
    }

    @Test
    fun reportingAMoveOpensThePortalsMoveLinkOfTheProduct() {
        logInAtStubBackend()
        val activity = showMore("Verhuizing doorgeven")
        // Product entries carry an "Energie - " prefix followed by product details the test does
        // not fix, so the first entry with that prefix is picked.
        framesUntil { activity.shownTexts().any { it.startsWith("Energie - ") } }
        activity.clickText(activity.shownTexts().first { it.startsWith("Energie - ") })
        framesUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://account.example/autologin/energy_verhuizen/", browser.data!!.buildUpon().clearQuery().build().toString())
        // The query must carry the product's relation id from the backend data.
        assertEquals("3001234567", browser.data!!.getQueryParameter("relation_id"))
    }

    @Test
    fun productDetailsShowTheEnergyProductAndOpenItsIbanChange() {
        logInAtStubBackend()
        val main = showMore("Mijn gegevens")
        framesUntil { "Energie" in main.shownTexts() }
        main.clickText("Energie")
        // The product's IBAN is read from its text field, unmerged, as fieldTexts lists it.
        framesUntil { "NL91ABNA0417164300" in main.fieldTexts() }
        assert(main.fieldTexts().any { "Voorbeeldstraat" in it })
        main.clickText("IBAN wijzigen")
        framesUntil { shadowOf(main).peekNextStartedActivity() != null }
        val edit = shadowOf(main).nextStartedActivity
        assertEquals(EditIbanActivity::class.java.name, edit.component!!.className)
        // The product type reaches the edit screen through this extra; it is checked without
        // building that screen.
        assertEquals(ProductType.Energy, edit.getSerializableExtra("EDIT_IBAN_PRODUCT_TYPE_KEY"))
    }

    @Test
    fun feedbackSendsTheFormWithTheCustomersProductNumbersAndCloses() {
        logInAtStubBackend()
        // started checks that the More entry fired an intent for FeedbackActivity and builds that
        // activity.
        val feedback = started(showMore("Feedback geven"), FeedbackActivity::class.java)
        // The wait needs both the form fragment and the custom variables the screen hands to the
        // feedback SDK, because the sent form is later checked for those variables.
        framesUntil { Lorrovia.customVariables.isNotEmpty() && feedback.supportFragmentManager.findFragmentByTag("LORROVIA_FEEDBACK_FRAGMENT") != null }
        val form = feedback.supportFragmentManager.findFragmentByTag("LORROVIA_FEEDBACK_FRAGMENT") as DialogFragment
        // The form's views are found by their tags.
        form.requireView().findViewWithTag<EditText>("comment").setText("Handige app")
        form.requireView().findViewWithTag<Button>("send").performClick()
        // Sending finishes the feedback screen.
        framesUntil { feedback.isFinishing }
        // The last submitted form pairs its answers with the custom variables; ContactPersonNumber
        // must be the logged-in contact person's number.
        val (answers, variables) = Lorrovia.submittedForms.last()
        assertEquals("Handige app", answers["comment"])
        assertEquals("500100200", variables["ContactPersonNumber"])
    }

    @Test
    fun feedbackFormClosedUnsentClosesTheScreenAndSendsNothing() {
        logInAtStubBackend()
        val feedback = started(showMore("Feedback geven"), FeedbackActivity::class.java)
        // Count before the form opens, so any submission during this test would show as growth.
        val sent = Lorrovia.submittedForms.size
        var form: DialogFragment? = null
        framesUntil {
            // The fragment is stored for use after the wait; while it is missing or its dialog is
            // not yet showing, the wait goes on.
            form = feedback.supportFragmentManager.findFragmentByTag("LORROVIA_FEEDBACK_FRAGMENT") as DialogFragment?
            form?.dialog?.isShowing == true
        }
        // the back key on the form
        (form!!.dialog as ComponentDialog).onBackPressedDispatcher.onBackPressed()
        // Closing the form unsent finishes the screen as well.
        framesUntil { feedback.isFinishing }
        assertEquals(sent, Lorrovia.submittedForms.size)
    }
}
