package nl.fennotec.app

import app.dashboard5.DashboardUIModel
import dashboard.MonthlyPerformanceViewModel
import dashboardui.MandatesUIModel
import nl.fennotec.app.domain.product.energy.State
import nl.fennotec.app.presentation.dashboard.energy.EnergyDashboardViewModel
import nl.fennotec.app.presentation.generic.model.AmountUIModel
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import uistate.UiState

/** The energy dashboard's view model after login: the energy contract's figures from the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class EnergyDashboardTest {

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
    fun energyDashboardShowsTheContractsFigures() {
        logInAtStubBackend()
        val viewModel = GlobalContext.get().get<EnergyDashboardViewModel>()
        viewModel.fetchEnergyDashboard(showLoading = true, isManualRefresh = false)
        idleMainUntil {
            viewModel.energyDashboardUiStateFlow.value == UiState.Content &&
                viewModel.dashboardUiModelState.value != null
        }

        // The fixed-price contract 48123456 gets the regular (active) dashboard.
        assertEquals("48123456", viewModel.energyProduct?.identifier?.productId)
        val dashboard = viewModel.dashboardUiModelState.value as DashboardUIModel.ActiveDashboardUIModel
        // dashboard meta: a smart meter with a mandate, so the usage card instead of the mandate card
        assertEquals(State.Okay, dashboard.metaDataUIState.data?.state)
        assertTrue(dashboard.showConsumptionCard)
        assertFalse(dashboard.showMandateCard)
        // monthly usage of the month of the last reading (December): used against expected
        val monthlyUsage = dashboard.monthlyUsage!!
        assertEquals("december", monthlyUsage.overviewDate)
        assertEquals(MonthlyPerformanceViewModel(104, 310, false), monthlyUsage.electricityConsumption)
        assertEquals(MonthlyPerformanceViewModel(58, 175, false), monthlyUsage.gas)
        assertNull(monthlyUsage.electricityProduction)
        // monthly amount: € 145 now, € 160 advised
        val monthlyAmount = dashboard.monthlyAmountSuggestion!!
        assertEquals(AmountUIModel(14500, true), monthlyAmount.currentAmount)
        assertEquals(AmountUIModel(16000, true), monthlyAmount.advisedAmount)
        assertTrue(monthlyAmount.showAdvise)
        // daily readings mandate given, allocation mandate not
        assertEquals(MandatesUIModel(true, false, false), viewModel.dailyReadingsStateFlow.value)
    }
}
