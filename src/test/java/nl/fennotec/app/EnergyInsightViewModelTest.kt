package nl.fennotec.app

import nl.fennotec.app.domain.product.energy.model.InsightTimeUnit
import nl.fennotec.app.presentation.dashboard.energy.insight.EnergyInsightViewModel
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import uistate.UiState

/** The energy insight graphs' view model after login: the stand-in's daily electricity usage as the shown graph. */
@RunWith(RobolectricTestRunner::class)
class EnergyInsightViewModelTest {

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
    fun insightViewModelShowsTheStandInsDailyUsage() {
        logInAtStubBackend()
        val model = GlobalContext.get().get<EnergyInsightViewModel> { parametersOf(false) }
        model.fetchInsight(InsightTimeUnit.DAY)
        idleMainUntil { model.uiStateCompose.value == UiState.Content }
        val graph = model.selectedInsightCompose.value!!
        assertEquals(listOf("9.4", "11.2", "10.1"), graph.energyXAxisItems!!.map { it.usageItem.actualAmount.stripTrailingZeros().toPlainString() })
        assertEquals("10.1", graph.defaultItemSelection!!.usageItem.maxAmount.stripTrailingZeros().toPlainString())
    }
}
