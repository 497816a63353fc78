package nl.fennotec.app

import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import nl.fennotec.app.dashboard.energy.insight.EnergyInsightActivity
import nl.fennotec.app.domain.product.energy.FetchEnergyInsight
import nl.fennotec.app.domain.product.energy.model.InsightTimeUnit
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.math.BigDecimal

/** The energy insight graphs' data after login, as Koin joins FetchEnergyInsight: the stand-in's usage, costs and price cap volumes. */
@RunWith(RobolectricTestRunner::class)
class EnergyInsightTest {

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
    fun insightHoldsTheStandInsDailyUsageCostsAndPriceCap() {
        logInAtStubBackend()
        val fetch = GlobalContext.get().get<FetchEnergyInsight>()
        val call = CoroutineScope(Dispatchers.IO).async { fetch.fetchInsight(InsightTimeUnit.DAY, false) }
        idleMainUntil { call.isCompleted }
        val insight = runBlocking { call.await() }
        val usages = insight.energyUsages!!
        assertEquals(listOf("9.4", "11.2", "10.1").map(::BigDecimal), usages.electricityUsages.map { it.actualAmount.stripTrailingZeros() })
        assertEquals(3, usages.gasUsages.size)
        assertEquals(3, insight.energyUsageCosts!!.usageCosts.size)
        assertEquals(0, BigDecimal("2.71").compareTo(insight.energyUsageCosts!!.usageCosts.first().actualLanteRia))
        assertEquals(3, insight.energyUsageMelreRo!!.electricityMelreRoVolumes.size)
    }

    @Test
    fun insightScreenShowsTheStandInsUsageAndCosts() {
        logInAtStubBackend()
        // as the personal advice opens it (PersonalAdviceNavigator.onAdviceRead)
        val intent = Intent(RuntimeEnvironment.getApplication(), EnergyInsightActivity::class.java)
        val activity = Robolectric.buildActivity(EnergyInsightActivity::class.java, intent).setup().get()
        idleMainUntil { activity.shownTexts().contains("Stroomverbruik") }
        assertTrue(activity.shownTexts().toString(), activity.shownTexts().containsAll(listOf("Inzicht", "Verbruik op 11 december 2026", "10 kWh")))
        activity.clickText("Kosten")
        idleMainUntil { activity.shownTexts().any { it.startsWith("Kosten op") } }
        val costs = activity.shownTexts().map { it.replace('\u00A0', ' ') }
        assertTrue(costs.toString(), costs.containsAll(listOf("Kosten op 11 december 2026", "€ 2,92", "€ 6,58", "€ 9,40")))
    }
}
