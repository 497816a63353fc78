package nl.fennotec.app

import android.app.Activity
import android.content.Intent
import nl.fennotec.app.dashboard.energy.costs.LanteRiaDetailsActivity
import nl.fennotec.app.dashboard.energy.forecaster.GreenEnergyForecasterActivity
import nl.fennotec.app.dashboard.energy.free.TelnoRaDetailsActivity
import nl.fennotec.app.dashboard.energy.usage.EnergyUsageDetailsActivity
import nl.fennotec.app.domain.product.energy.model.EnergyOverviewTimeUnit
import nl.fennotec.app.presentation.dashboard.energy.usage.model.EnergyUsageTypeUIModel
import org.joda.time.LocalDate
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The energy detail screens, opened with the extras the energy dashboard gives them, show the stand-in's figures of contract 48123456. */
@RunWith(RobolectricTestRunner::class)
class EnergyDetailScreensTest {

    @After
    fun tearDown() {
        ze.f_2.clearTestValues()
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

    private val context get() = RuntimeEnvironment.getApplication()

    /** The texts shown, amounts with a plain space after the euro sign. */
    private fun Activity.texts() = shownTexts().map { it.replace('\u00A0', ' ') }

    private inline fun <reified T : Activity> open(intent: Intent): T {
        logInAtStubBackend()
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    @Test
    fun usageDetailsShowTheDaysUsageAndTheHouseholdComparison() {
        // as the dashboard's usage card opens them (EnergyNavigationEvent.OpenUsageDetails)
        val intent = Intent(context, EnergyUsageDetailsActivity::class.java)
            .putExtra("selected_date", LocalDate(2026, 12, 5))
            .putExtra("selected_time_unit", EnergyOverviewTimeUnit.Daily)
            .putExtra("selected_type", EnergyUsageTypeUIModel.ElectricityConsumption)
            .putExtra("has_production", false)
            .putExtra("is_free_energy", false)
        val activity = open<EnergyUsageDetailsActivity>(intent)
        idleMainUntil { activity.shownTexts().contains("291 kWh") }
        assertTrue(activity.texts().toString(), activity.texts().containsAll(listOf("Verbruik", "31 kWh", "Vergelijk je verbruik")))
    }

    @Test
    fun costsDetailsShowThePeriodsCosts() {
        // as the usage details' costs button opens them (EnergyUsageAction.OpenCosts)
        val intent = LanteRiaDetailsActivity.createIntent(context, LocalDate(2026, 12, 5), EnergyOverviewTimeUnit.Daily, false, false)
        val activity = open<LanteRiaDetailsActivity>(intent)
        idleMainUntil { activity.shownTexts().contains("Totaal") }
        assertTrue(activity.texts().toString(), activity.texts().containsAll(listOf("Kosten", "Stroom", "€ 8,91", "Gas", "€ 22,01", "Totaal", "€ 32,81")))
    }

    @Test
    fun freeEnergyDetailsShowTheWeekendsFreeUsage() {
        // the free energy campaign of the provider's Remote Config
        ze.f_2.setTestValue("free_energy_start_date", "2026-11-01")
        ze.f_2.setTestValue("free_energy_end_date", "2027-02-28")
        // as the usage details' free energy card opens them (EnergyUsageAction.OpenTelnoRaDetails)
        val activity = open<TelnoRaDetailsActivity>(TelnoRaDetailsActivity.newIntent(context, false))
        idleMainUntil { activity.shownTexts().any { it.contains("kWh") } }
        assertTrue(activity.texts().toString(), activity.texts().containsAll(listOf("Gratis stroom", "28 - 29 nov", "14,20 kWh", "5 - 6 dec", "12,80 kWh", "€ 7,83")))
    }

    @Test
    fun greenEnergyForecasterShowsTodaysGreenShare() {
        val activity = open<GreenEnergyForecasterActivity>(Intent(context, GreenEnergyForecasterActivity::class.java))
        idleMainUntil { activity.shownTexts().contains("34%") }
        assertTrue(activity.texts().toString(), activity.texts().containsAll(listOf("Vandaag", "Morgen", "Totaal groen", "34%")))
    }
}
