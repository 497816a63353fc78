/*
 * Tests the energy monthly amount screen against the stub backend. open() logs in, starts
 * MainActivity, takes the intent its energy dashboard card yields, starts
 * MonthlyAmountManagerActivity with it and waits for the current amount. It then takes the
 * fragment's view model out by reflection, so tests can feed a slider step through
 * ContentSelectedAmountFunction and read the save button's state directly. Results are checked in
 * the shown texts and in the stub's stored monthlyAmount resource. The backend runs for the whole
 * class, and the app process is reset after each test.
 */
package nl.fennotec.app

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import nl.fennotec.app.dashboard.energy.editmonthly.ContentSelectedAmountFunction
import nl.fennotec.app.dashboard.energy.editmonthly.MonthlyAmountManagerActivity
import nl.fennotec.app.dashboard.energy.editmonthly.MonthlyAmountManagerFragment
import nl.fennotec.app.main.MainActivity
import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.MonthlyAmountManagerViewModel
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The monthly amount manager, opened from the energy dashboard's monthly amount card, against the stand-in's contract 48123456. */
@RunWith(RobolectricTestRunner::class)
class MonthlyAmountTest {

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

    /**
     * A getter, so each use reads the stub's stored resource as it is at that moment. The tests
     * compare it before and after a tap on save.
     */
    private val stored get() = StubBackend.server.resource("energy/v2/contract/48123456/monthlyAmount")

    /**
     * Non-breaking spaces in formatted amounts become plain spaces, so amounts such as "€ 145,00"
     * can be matched as written.
     */
    private fun Activity.texts() = shownTexts().map { it.replace('\u00A0', ' ') }

    /** The screen that the energy dashboard's monthly amount card opens, showing the current amount. */
    private fun open(): Pair<Activity, MonthlyAmountManagerViewModel> {
        logInAtStubBackend()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val intent = main.openFromDashboard(0, "Termijnbedrag", MonthlyAmountManagerActivity::class.java)
        val activity = Robolectric.buildActivity(MonthlyAmountManagerActivity::class.java, intent).setup().get()
        idleMainUntil { activity.texts().contains("€ 145,00") }
        // The fragment sits in the child fragment manager of the activity's first fragment, and
        // first { } fails the test if no MonthlyAmountManagerFragment is there.
        val fragment = (activity as FragmentActivity).supportFragmentManager.fragments.first().childFragmentManager.fragments
            .first { it is MonthlyAmountManagerFragment }
        // viewModel$delegate is the backing field Kotlin creates for a property declared with by.
        // Reading the Lazy's value gives the instance the fragment itself uses.
        @Suppress("UNCHECKED_CAST")
        val viewModel = MonthlyAmountManagerFragment::class.java.getDeclaredField("viewModel\$delegate")
            .apply { isAccessible = true }.get(fragment) as Lazy<MonthlyAmountManagerViewModel>
        return activity to viewModel.value
    }

    @Test
    fun showsTheCurrentAndAdvisedAmountAndASelectionWithinTheLimitsEnablesSave() {
        val (activity, viewModel) = open()
        assertTrue(activity.texts().toString(), activity.texts().containsAll(listOf("Termijnbedrag wijzigen", "We adviseren een termijnbedrag van € 160,00.")))
        // the slider's callback with its step of € 170
        val steps = viewModel.suggestionUiState.value!!.amountSteps
        // Step values are in cents, so 17_000 is € 170. indexOfFirst gives -1 if no step has that
        // value, and steps[index] would then throw.
        val index = steps.indexOfFirst { it.stepActualValue == 17_000L }
        // The callback gets the chosen step together with its index, the same pair the slider
        // passes.
        ContentSelectedAmountFunction(viewModel)(steps[index], index)
        idleMainUntil { viewModel.isResetAndSaveButtonEnabled.value }
    }

    @Test
    fun anAmountOutsideTheLimitsIsNotOfferedAndNothingIsSent() {
        val (activity, viewModel) = open()
        // the slider's steps run from the minimum (€ 95) to the maximum (€ 260) only
        val steps = viewModel.suggestionUiState.value!!.amountSteps
        // 9_500 and 26_000 cents are the € 95 minimum and the € 260 maximum.
        assertEquals(listOf(9_500L, 26_000L), listOf(steps.first().stepActualValue, steps.last().stepActualValue))
        assertTrue(steps.none { it.stepActualValue > 26_000L })
        // without a changed amount the save button is off and a tap sends nothing
        val before = stored
        activity.clickText("Opslaan")
        // The condition already holds, so this wait only gives the main thread a turn to handle
        // the tap before the checks.
        idleMainUntil { true }
        assertEquals(false, viewModel.isResetAndSaveButtonEnabled.value)
        assertEquals(before, stored)
        assertTrue(activity.texts().contains("€ 145,00"))
    }

    @Test
    fun aNewAmountSavedThroughTheScreenIsHeldByTheStandInAndShown() {
        val (activity, viewModel) = open()
        val steps = viewModel.suggestionUiState.value!!.amountSteps
        val index = steps.indexOfFirst { it.stepActualValue == 17_000L }
        ContentSelectedAmountFunction(viewModel)(steps[index], index)
        idleMainUntil { viewModel.isResetAndSaveButtonEnabled.value }
        activity.clickText("Opslaan")
        // the loading message gives way to the success message once the stand-in holds the amount
        idleMainUntil { "Je termijnbedrag is gewijzigd." in activity.texts() }
        // The stub stores the amount in whole euros, so the step of 17_000 cents appears as 170.
        assertTrue(stored.toString(), stored.toString().contains("\"currentAdvanceAmount\":{\"amount\":170}"))
        // the screen fetched the amount anew: its current amount is the saved one
        idleMainUntil { viewModel.suggestionUiState.value?.currentAmount?.text?.replace('\u00A0', ' ') == "€ 170,00" }
        assertTrue(activity.texts().toString(), activity.texts().contains("€ 170,00"))
        assertTrue("Je termijnbedrag wordt gewijzigd…" !in activity.texts())
    }

    @Test
    fun theAdviceLinkOpensThePersonalAdviceWithTheStandInsExpectedUsage() {
        val (activity, _) = open()
        // the advice card's link: the fragment's onDecrease navigates to the personal advice screen
        activity.clickText("Bekijk je persoonlijk advies")
        // 3.100 kWh comes from the stub's expected usage, so its appearance shows the advice
        // screen has loaded.
        idleMainUntil { activity.texts().any { "3.100 kWh" in it } }
        val texts = activity.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Persoonlijk advies", "Je verwachte verbruik", "Je termijnbedragen")))
        assertTrue(texts.toString(), texts.any { "1.450 m³" in it } && texts.any { "nog 1 termijnbedragen" in it })
    }

    @Test
    fun theAdviceCardOpensTheAdviceInformationWithTheStandInsDates() {
        val (activity, _) = open()
        // the card's own click: AdviceCardClickEvent(1), the fragment's onConfirm
        activity.clickText("Ons advies")
        idleMainUntil { "Over ons advies" in activity.texts() }
        // the stand-in's dates (the app reads them at UTC+2): the advice's and the settlement period's end
        val texts = activity.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Ons advies is voor het laatst berekend op 11 december 2026.",
            "Je volgende jaarafrekening ontvang je rond 1 januari 2027.")))
    }
}
