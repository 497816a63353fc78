package nl.fennotec.app

import app.energy.daily.TariffPeriod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.koin.core.Koin
import nl.fennotec.app.domain.energy.EnergyRepository
import nl.fennotec.app.domain.product.FetchProducts
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.domain.product.energy.FetchMelreRoDetails
import nl.fennotec.app.domain.product.energy.UpdateMonthlyAmount
import nl.fennotec.app.domain.product.energy.comparison.FetchEnergyHouseHoldUsageComparison
import nl.fennotec.app.domain.product.energy.model.EnergyOverviewTimeUnit
import nl.fennotec.app.domain.product.energy.tariffs.FetchAllEnergyTariffs
import nl.fennotec.app.domain.product.energy.tariffs.FetchTariffDays
import nl.fennotec.app.domain.product.energy.usagecosts.FetchAllEnergyUsageCosts
import nl.fennotec.app.domain.product.energy.usagecosts.FetchUsageCostsPeriods
import app.chart.ChartRange
import forecastdata.ForecastRepository
import nl.fennotec.app.presentation.dashboard.energy.EnergyPercentFormatter
import nl.fennotec.app.presentation.dashboard.energy.forecaster.ForecasterPresenterHolder
import nl.fennotec.app.presentation.dashboard.energy.forecaster.formatPercent
import org.joda.time.LocalDate
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/** The energy detail screens' use cases after login, as Koin joins them: the stand-in backend's figures of contract 48123456. */
@RunWith(RobolectricTestRunner::class)
class EnergyDetailsTest {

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

    /** Off the main thread while the main looper idles, as the app's flows need it. */
    private fun calls(block: suspend (Koin) -> Unit) {
        logInAtStubBackend()
        val koin = GlobalContext.get()
        val calls = CoroutineScope(Dispatchers.IO).async { block(koin) }
        idleMainUntil { calls.isCompleted }
        runBlocking { calls.await() }
    }

    private fun same(expected: String, actual: BigDecimal?) =
        assertEquals("$expected vs $actual", 0, BigDecimal(expected).compareTo(actual))

    @Test
    fun usageDetailsShowTheStandInsPeriodsUsageAndHouseholdComparison() = calls { koin ->
        // two daily periods (usagecosts/periods)
        val periods = koin.get<FetchUsageCostsPeriods>().fetch(EnergyOverviewTimeUnit.Daily)
        assertEquals(2, periods.size)
        // the details of the latest period: a daily and an hourly overview (usagecosts/details)
        val overviews = koin.get<FetchAllEnergyUsageCosts>().fetch(periods.last())
        assertEquals(2, overviews.size)
        val daily = overviews.first().usageOverview!!
        assertEquals(3, daily.periods.size)
        same("30.7", daily.usage?.electricityConsumption?.usage)
        same("15.5", daily.usage?.gasConsumption?.usage)
        assertEquals(6, overviews.last().usageOverview!!.periods.size)
        // household comparison (houseHoldUsage): own usage beside the households like it
        val comparison = koin.get<FetchEnergyHouseHoldUsageComparison>()(LocalDate(2026, 12, 1))
        assertEquals(5, comparison.electricityUsages?.size)
        same("291", comparison.electricityUsages?.first()?.usage)
        assertEquals(5, comparison.gasUsages?.size)
        same("152", comparison.gasUsages?.first()?.usage)
    }

    @Test
    fun dynamicTariffsShowTheStandInsDaysAndHourlyTariffs() = calls { koin ->
        val days = koin.get<FetchTariffDays>().fetch(false)
        assertEquals(2, days.size)
        val tariffs = koin.get<FetchAllEnergyTariffs>().fetch(days.first(), false)
        val details = tariffs.filterIsInstance<TariffPeriod.TariffSummaryPeriod.DetailsPeriod>()
        assertTrue("tariffs: $tariffs", details.isNotEmpty())
        assertEquals(6, details.first().electricityTariffPeriods?.size)
    }

    @Test
    fun feedInDetailsAndGreenForecastShowTheStandInsFigures() = calls { koin ->
        val melreRo = koin.get<FetchMelreRoDetails>()()
        same("104", melreRo.energyMelreRoItem?.totalActual)
        same("175", melreRo.gasMelreRoItem?.totalEstimatedForMelreRo)
        val forecasts = koin.get<EnergyRepository>().getGreenEnergyForecasts()
        assertEquals(2, forecasts.size)
    }

    @Test
    fun greenForecastShowsTwoDaysOfSixPeriodsAsPercentages() = calls { koin ->
        // as the forecaster's view model reads and formats them
        val days = koin.get<ForecastRepository>().dataSource.getForecasts()
        assertEquals(listOf(6, 6), days.map { it.items.size })
        val presenter = koin.get<ForecasterPresenterHolder>().presenter
        assertEquals("34%", presenter.formatPercent(days.first().total))
        assertEquals("24%", presenter.formatPercent(days.first().items[1].windPercentage))
        val ticks = presenter.chartItemsBuilder.buildLabelledItems(ChartRange(0f, 1f), 0.25f, EnergyPercentFormatter())
        assertEquals(5, ticks.size)
    }

    @Test
    fun aChangedMonthlyAmountIsHeldByTheStandIn() = calls { koin ->
        koin.get<UpdateMonthlyAmount>()(15_500L)
        val product = koin.get<FetchProducts>().fetch(ProductType.Energy).activeProduct
        val suggestion = koin.get<EnergyRepository>().getMonthlyAmountSuggestion(product, true)
        assertNotNull(suggestion)
        assertTrue("suggestion: $suggestion", suggestion.toString().contains("155"))
    }
}
