package nl.fennotec.app

import app.melrero.model.MelreRoUIModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import nl.fennotec.app.dashboard.energy.melrero.MelreRoScreen
import nl.fennotec.app.presentation.dashboard.energy.melrero.MelreRoViewModel
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The feed-in (price cap) figures of the energy contract, as the stand-in gives them. */
@RunWith(RobolectricTestRunner::class)
class MelreRoTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StubBackend.start()

        @JvmStatic
        @AfterClass
        fun stopBackend() = StubBackend.stop()
    }

    @After
    fun tearDown() = resetAppProcess()

    @Test
    fun thePriceCapShowsTheStandInsFigures() {
        logInAtStubBackend()
        val viewModel = GlobalContext.get().get<MelreRoViewModel>()
        var model: MelreRoUIModel? = null
        CoroutineScope(Dispatchers.IO).launch { viewModel.contentState.collect { if (it != null) model = it } }
        viewModel.fetchMelreRo()
        idleMainUntil { model != null }
        val energy = model!!.energyMelreRo!!
        assertEquals(listOf(104, 124, 310), listOf(energy.actualUsageTillToday, energy.estimatedUsageForToday, energy.estimatedUsageForMelreRo))
        assertEquals("310 kWh", energy.estimatedMelreRoAmountWithUnit)
        assertEquals("175 m³", model!!.gasMelreRo!!.estimatedMelreRoAmountWithUnit)
        assertEquals("Verbruikt: 58", model!!.gasMelreRo!!.actualUsageAmountText)
    }

    @Test
    fun thePriceCapScreenShowsTheElectricityCap() {
        logInAtStubBackend()
        val viewModel = GlobalContext.get().get<MelreRoViewModel>()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setContent { MelreRoScreen(viewModel) }
        idleMainUntil { activity.shownTexts().contains("Stroom") }
        assertTrue(activity.shownTexts().containsAll(listOf("Prijsplafond", "Stroom", "Gas", "Verbruikt: 104")))
    }
}
