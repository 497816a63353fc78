/*
 * Drives the contract list against StubBackend, which the companion starts once for the class and
 * stops after it; each test logs in first, and resetAppProcess runs after each test. One test
 * takes ContractListViewModel from Koin for All-in-1 contracts, watches its two flows from
 * main-thread coroutines, then downloads the first contract. The other two tests build their
 * activities with Robolectric and wait until the expected texts are shown.
 */
package nl.fennotec.app

import android.content.Intent
import nl.fennotec.app.dashboard.energy.tariffs.EnergyTariffsDetailsActivity
import app.overview.ContractsOverviewModel
import app.overview.RenewalAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.presentation.more.contract.ContractListViewModel
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import nl.fennotec.app.more.contract.ContractListActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import state.ComparisonState
import java.io.File

/** The All-in-1 contracts from the stand-in, and one of them downloaded as a PDF to open. */
@RunWith(RobolectricTestRunner::class)
class ContractListTest {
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
    fun theAllInOneContractsAreListedAndOneDownloads() {
        logInAtStubBackend()
        // parametersOf passes the product type to the view model's Koin definition, so the list
        // holds All-in-1 contracts only.
        val viewModel = GlobalContext.get().get<ContractListViewModel> { parametersOf(ProductType.AllInOne) }
        var overview: ContractsOverviewModel? = null
        var opened: File? = null
        // Both collectors run on Dispatchers.Main, so their values only land while the test runs
        // the main looper in idleMainUntil; overview and opened stay null until then.
        CoroutineScope(Dispatchers.Main).launch {
            viewModel.contractsState.collect { if (it is ComparisonState.Success) overview = it.data }
        }
        CoroutineScope(Dispatchers.Main).launch {
            // Events that are not an OpenDownload, or whose consume gives nothing, are passed
            // over; only the download's file location is kept.
            viewModel.events.collect { event ->
                (event?.consume() as? RenewalAction.OpenDownload)?.let { opened = it.fileLocation }
            }
        }
        idleMainUntil { overview != null }
        // The cast fails if the view model answers another overview type, and the chart model must
        // be present; its entries carry the names compared below, in order.
        val contracts = (overview as ContractsOverviewModel.AllInOneContractsOverviewUIModel).historicContractsChartModel!!
        assertEquals(listOf("Overeenkomst Alles-in-1", "Algemene voorwaarden Alles-in-1"), contracts.map { it.name })

        // Downloading the first entry makes the view model send an OpenDownload event, whose file
        // the second collector records.
        viewModel.onDownloadContractClicked(contracts.first())
        idleMainUntil { opened != null }
        assertTrue(opened!!.name.startsWith("Overeenkomst-Alles-in-1"))
        // %PDF is the header every PDF file starts with, so the written file must hold PDF
        // content.
        assertTrue(opened!!.readText().startsWith("%PDF"))
    }

    @Test
    fun theActivityListsTheEnergyContracts() {
        logInAtStubBackend()
        val intent = ContractListActivity.createIntent(RuntimeEnvironment.getApplication(), ProductType.Energy)
        val activity = Robolectric.buildActivity(ContractListActivity::class.java, intent).setup().get()
        // The gas sheet is the wait condition; the asserts then read the same shown texts for the
        // title and the electricity sheet.
        idleMainUntil { "Tarievenblad gas 2023" in activity.shownTexts() }
        assertTrue(activity.shownTexts().containsAll(listOf("Contracten energie", "Tarievenblad stroom 2023")))
    }

    /** The dynamic tariffs details, opened as the contract list opens them, show the stand-in's first day. */
    @Test
    fun theFirstDaysTariffsAreShown() {
        logInAtStubBackend()
        val intent = Intent(RuntimeEnvironment.getApplication(), EnergyTariffsDetailsActivity::class.java)
        val activity = Robolectric.buildActivity(EnergyTariffsDetailsActivity::class.java, intent).setup().get()
        idleMainUntil { "Gemiddeld stroomtarief" in activity.shownTexts() }
        // The day label and the per-kWh price are compared as formatted text, so a change in
        // number or date formatting breaks this test.
        assertTrue(activity.shownTexts().containsAll(listOf("Dynamische tarieven", "11 dec", "€ 0,279 /kWh")))
    }
}
