/*
 * Checks the energy side after logging in at StubBackend: the dashboard view model's figures for
 * the fixed-price contract, the picker switching MainActivity's energy page to a second contract
 * added for that test, and the repositories behind the other energy dashboards. The repository
 * calls are suspend functions run on an IO coroutine while the test drives the main looper, and
 * their failures are rethrown on the test thread through await. The backend runs for the whole
 * class, and resetAppProcess runs after each test.
 */
package nl.fennotec.app

import android.app.Dialog
import app.dashboard5.DashboardUIModel
import com.google.gson.JsonParser
import app.energy.costs.CostPeriods
import energyusage.UsageSummary
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import nl.fennotec.app.domain.energy.EnergyRepository
import nl.fennotec.app.domain.product.FetchProducts
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.domain.product.energy.model.InsightTimeUnit
import nl.fennotec.app.domain.product.model.EnergyProduct
import nl.fennotec.app.presentation.dashboard.energy.free.countdown.TelnoRaCountdownViewModel
import repository.TariffRepository
import repository.UsageCostRepository
import java.math.BigDecimal
import dashboard.MonthlyPerformanceViewModel
import dashboardui.MandatesUIModel
import nl.fennotec.app.domain.product.energy.State
import nl.fennotec.app.main.MainActivity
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
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import uistate.UiState

/**
 * The energy dashboard after login: the energy contract's figures from the stand-in backend, and
 * its product picker, which switches the page to another contract's figures.
 */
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
        // The view model comes straight from Koin with no activity, so the test has to call
        // fetchEnergyDashboard itself.
        val viewModel = GlobalContext.get().get<EnergyDashboardViewModel>()
        viewModel.fetchEnergyDashboard(showLoading = true, isManualRefresh = false)
        // Waits for both values, since the asserts below read the view model's product as well as
        // its dashboard model.
        idleMainUntil {
            viewModel.energyDashboardUiStateFlow.value == UiState.Content &&
                viewModel.dashboardUiModelState.value != null
        }

        // The fixed-price contract 48123456 gets the regular (active) dashboard.
        assertEquals("48123456", viewModel.energyProduct?.identifier?.productId)
        // The cast fails if the contract gets another kind of dashboard.
        val dashboard = viewModel.dashboardUiModelState.value as DashboardUIModel.ActiveDashboardUIModel
        // dashboard meta: a smart meter with a mandate, so the usage card instead of the mandate card
        assertEquals(State.Okay, dashboard.metaDataUIState.data?.state)
        assertTrue(dashboard.showConsumptionCard)
        assertFalse(dashboard.showMandateCard)
        // monthly usage of the month of the last reading (December): used against expected
        val monthlyUsage = dashboard.monthlyUsage!!
        assertEquals("december", monthlyUsage.overviewDate)
        // 104 kWh used against 310 expected, the same figures the page shows as Stroom: 104 van
        // 310 kWh.
        assertEquals(MonthlyPerformanceViewModel(104, 310, false), monthlyUsage.electricityConsumption)
        assertEquals(MonthlyPerformanceViewModel(58, 175, false), monthlyUsage.gas)
        assertNull(monthlyUsage.electricityProduction)
        // monthly amount: € 145 now, € 160 advised
        val monthlyAmount = dashboard.monthlyAmountSuggestion!!
        // Amounts are in cents: 14500 is € 145,00 and 16000 is € 160,00.
        assertEquals(AmountUIModel(14500, true), monthlyAmount.currentAmount)
        assertEquals(AmountUIModel(16000, true), monthlyAmount.advisedAmount)
        assertTrue(monthlyAmount.showAdvise)
        // daily readings mandate given, allocation mandate not
        assertEquals(MandatesUIModel(true, false, false), viewModel.dailyReadingsStateFlow.value)
    }

    @Test
    fun theDashboardsPickerSwitchesToTheOtherContractsFigures() {
        // a second energy contract (electricity only, at another address) with its own figures
        val products = StubBackend.data.getAsJsonArray("energyProducts")
        products.add(JsonParser.parseString(
            """{"contractId": "48765432", "contractStartSupply": 1672527600000, "contractStatus": "Active",
                "isCombiContract": false, "wasTelnoRa": false, "wasRenewedFromTelnoRa": false, "contractType": "Fixed",
                "propositionType": "Regular", "nutsHomeCustomerNumber": "100200300", "relationId": "3001234567",
                "supplyAddress": {"city": "Utrecht", "houseNumber": 8, "street": "Voorbeeldlaan", "zipCode": "3512CD"},
                "connectionsInfo": [{"ean": "871234567890999999", "productType": "ELK"}]}""",
        ))
        // Each path belongs to the new contract 48765432: its monthly usage gives 90 used against
        // 200 expected, its monthly amount 80, and its offer none.
        val resources = mapOf(
            "energy/v1/contract/48765432/dashboard/meta" to """{"electricityEan": "871234567890999999", "hasProduction": false, "state": "Ok"}""",
            "energy/v1/contract/48765432/monthlyUsage" to """{"usage": {"lastReadingDate": 1796943600000, "monthlyUsages": [
                {"month": 1796076000000, "productType": "ELK", "usageType": "LVR", "actualUsage": 90.0, "expectedUsage": 200.0}]}}""",
            "energy/v2/contract/48765432/monthlyAmount" to """{"contractId": 48765432, "currentAdvanceAmount": {"amount": 80.0},
                "advisoryAdvanceAmount": 80.0, "showAdvice": false, "dateAdvisoryAmountCalculated": 1796943600000}""",
            "energy/v1/contract/48765432/offer-availability" to """{"offer": {"hasActiveOffer": false}}""",
        )
        // The finally sets these paths to null rather than to any earlier content.
        resources.forEach { (path, json) -> StubBackend.server.replaceResource(path, json) }
        try {
            logInAtStubBackend()
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // The picker's label for the first contract is its zip code, split into digits and
            // letters, followed by the house number and extension; both that label and the usage
            // line must show before the click.
            framesUntil { "Stroom: 104 van 310 kWh" in main.page() && "3511 AB - 12-A" in main.page() }

            // the picker button shows the active contract and opens the picker sheet, in which the
            // other contract is chosen
            main.pageView()!!.clickText("3511 AB - 12-A")
            var sheet: Dialog? = null
            // The sheet lists the second contract in the same label format, which serves as both
            // the wait condition and the click target.
            framesUntil { sheet = ShadowDialog.getLatestDialog(); sheet?.shownTexts()?.contains("3512 CD - 8") == true }
            sheet!!.clickText("3512 CD - 8")

            // the energy page shows the chosen contract and its figures, and its offer (none)
            framesUntil { "Stroom: 90 van 200 kWh" in main.page() && "Je contract kan verlengd worden" !in main.page() }
            // The formatted amount may hold a no-break space after the euro sign; turning it into
            // a plain space lets the € 80,00 literal match.
            val page = main.page().map { it.replace('\u00A0', ' ') }
            assertTrue(page.toString(), page.containsAll(listOf("3512 CD - 8", "€ 80,00")) && "Stroom: 104 van 310 kWh" !in page)
        } finally {
            // Index 1 is the added contract only if the list held exactly one product before the
            // add; removing it leaves the shared data as the other tests expect.
            products.remove(1)
            resources.keys.forEach { StubBackend.server.replaceResource(it, null) }
        }
    }

    @Test
    fun energyDataOfTheOtherDashboardsComesFromTheStandIn() {
        logInAtStubBackend()
        val koin = GlobalContext.get()
        // Off the main thread: the product flows hand on through the main looper, which the test runs.
        val calls = CoroutineScope(Dispatchers.IO).async { checkEnergyData(koin) }
        idleMainUntil { calls.isCompleted }
        // await rethrows any assertion failure from checkEnergyData, so the failure fails the test
        // here rather than being lost in the coroutine.
        runBlocking { calls.await() }

        // the free-energy countdown: nothing to count down to for a fixed-price contract
        val countdown = koin.get<TelnoRaCountdownViewModel>()
        assertNull(countdown.state.value)
    }

    private suspend fun checkEnergyData(koin: Koin) {
        // The cast needs the active energy product that fetch answers to be an EnergyProduct; all
        // the calls below use it.
        val product = koin.get<FetchProducts>().fetch(ProductType.Energy).activeProduct as EnergyProduct

        // daily usage and costs (the insight graphs)
        val usages = koin.get<EnergyRepository>().getUsage(product, InsightTimeUnit.DAY, false)
        // Three daily electricity values and three daily gas values, compared as Doubles.
        assertEquals(listOf(9.4, 11.2, 10.1), usages.electricityUsages.map { it.actualAmount.toDouble() })
        assertEquals(listOf(4.8, 5.6, 5.1), usages.gasUsages.map { it.actualAmount.toDouble() })
        val costs = koin.get<EnergyRepository>().getCosts(product, InsightTimeUnit.DAY, false)
        // A zero delta demands exactly 145.0, the same monthly amount the dashboard shows as 14500
        // cents.
        assertEquals(145.0, costs.monthlyAmount, 0.0)
        assertEquals(3, costs.usageCosts.size)

        // today's hourly tariffs (the dynamic contract's dashboard)
        val tariffs = koin.get<TariffRepository>().getTopicalTariffs(product, false)
        // BigDecimal equals also compares scale, so 0.28 matches only a value with two decimals;
        // 0.280 would fail.
        assertEquals(BigDecimal("0.28"), tariffs.averageElectricityTariff?.grossAmount)
        assertEquals(3, tariffs.electricityTariffPeriods?.size)

        // the latest usage costs per day (the dynamic and free-energy dashboards)
        val usageCosts = koin.get<UsageCostRepository>().getLatestUsageCost(product, false)
        // Both overviews have to be of the daily kinds before the first period's total is read.
        assertTrue(usageCosts.costsOverview is CostPeriods.Daily)
        assertTrue(usageCosts.usageOverview is UsageSummary.DailyUsage)
        // The first day's gross total, again compared together with its scale.
        assertEquals(BigDecimal("10.16"), usageCosts.costsOverview!!.periods.first().costs.total?.amount?.grossAmount)
    }
}
