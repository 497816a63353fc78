/*
 * Exercises the product pickers and the app's feature-flag reading through its Koin graph; the
 * only UI built is the one picker sheet. Picker view models come from Koin with their product type
 * as a parameter, and the tests wait with idleMainUntil for their values to fill, since products
 * load from StubBackend after login. A choice is checked twice: as the picker's Close event and as
 * the active product that ObserveActiveProductChange emits. Remote Config is fetched through
 * RemoteConfigFetcher and read through EnergyConfig and FeatureToggles.
 */
package nl.fennotec.app

import app.remoteconfig.RemoteConfigValues
import hr.RemoteConfigFetcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import nl.fennotec.app.domain.generic.FeatureToggles
import nl.fennotec.app.domain.product.ObserveActiveProductChange
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.domain.product.model.Product
import nl.fennotec.app.presentation.picker.PickerAction
import nl.fennotec.app.presentation.picker.ProductPickerViewModel
import nl.fennotec.app.presentation.product.ProductPickerButtonViewModel
import nl.fennotec.app.presentation.product.model.ProductPickerButtonUIModel
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import nl.fennotec.app.picker.ProductPickerDialogFragment
import settings.EnergyConfig

/**
 * The product switcher: the pickers list the customer's products from the stand-in backend and
 * choosing one makes it the active product; and Remote Config as the app's feature flags read it.
 */
@RunWith(RobolectricTestRunner::class)
class ProductPickerTest {
    /**
     * A getter resolves GlobalContext on each use, so it always reads the graph that is currently
     * started.
     */
    private val koin get() = GlobalContext.get()

    @After
    fun tearDown() {
        ze.f_2.clearTestValues()
        // Each test leaves with a fresh app process.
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

    /**
     * parametersOf passes the product type to the view model's definition.
     */
    private fun picker(type: ProductType) = koin.get<ProductPickerViewModel> { parametersOf(type) }

    @Test
    fun pickersListTheCustomersProductsAndChoosingTheMobileProductMakesItActive() {
        logInAtStubBackend()
        // One picker per ProductType value, keyed by its type.
        val pickers = ProductType.values().associateWith { picker(it) }
        // An empty item list means the products have not loaded yet, so the wait holds until every
        // picker has at least one item.
        idleMainUntil { pickers.values.all { it.items.value.isNotEmpty() } }

        // one picker per product type, each listing the customer's product of that type as the
        // active one
        assertEquals(
            mapOf(
                ProductType.Energy to listOf("3511 AB - 12-A"),
                ProductType.Mobile to listOf("06 12345678"),
                ProductType.AllInOne to listOf("3511 AB - 12-A"),
            ),
            pickers.mapValues { (_, picker) -> picker.items.value.map { it.title } },
        )
        // Each type has exactly one product and it is the active one, so every item is marked
        // selected.
        assertTrue(pickers.values.all { picker -> picker.items.value.all { it.isSelected } })

        // the dashboard's picker button shows the active energy product (gas and electricity); with
        // one product of the type it opens no picker
        val button = koin.get<ProductPickerButtonViewModel> { parametersOf(ProductType.Energy, true) }
        // products stays null until the button's product has loaded.
        idleMainUntil { button.products.value != null }
        assertEquals(
            ProductPickerButtonUIModel("3511 AB - 12-A", showArrow = false, icon = ProductPickerButtonUIModel.Icon.Gas),
            button.products.value,
        )

        val mobilePicker = pickers.getValue(ProductType.Mobile)
        // single() fails unless the mobile picker lists exactly one item.
        val mobileItem = mobilePicker.items.value.single()
        // The click must make the picker emit a Close event, which consume() hands out once, and
        // must change the active product.
        mobilePicker.onPickerItemClicked(mobileItem)

        // the picker closes, and the dashboard's active products show the chosen mobile product
        assertTrue(mobilePicker.events.value?.consume() is PickerAction.Close)
        var active: Triple<Product?, Product?, Product?>? = null
        // The flow is collected on Dispatchers.IO so the test thread stays free for idleMainUntil
        // to run the main looper; first() ends the collection once the second slot, the mobile
        // product, is set.
        val collection = CoroutineScope(Dispatchers.IO).launch {
            active = koin.get<ObserveActiveProductChange>().observe()
                .first { (_, mobile, _) -> mobile != null }
        }
        idleMainUntil { active != null }
        // first() has already returned by now; the cancel leaves no job running past the test.
        collection.cancel()
        assertEquals(mobileItem.product, active!!.second)
        // The active mobile product carries the product id from the backend data.
        assertEquals("7004561230", active!!.second?.identifier?.productId)
    }

    @Test
    fun thePickerSheetShowsTheMobileNumberAndClosesWhenItIsChosen() {
        logInAtStubBackend()
        // A bare FragmentActivity hosts the sheet, so only the picker's own fragment is under
        // test.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The sheet reads its product type from the "productType" argument.
        val sheet = ProductPickerDialogFragment().apply { arguments = bundleOf("productType" to ProductType.Mobile) }
        sheet.show(activity.supportFragmentManager, "picker")
        idleMainUntil { sheet.dialog?.shownTexts()?.contains("06 12345678") == true }
        // Exact list in layout order, the order in which collect walks the dialog: header, number,
        // active badge.
        assertEquals(listOf("Kies je mobiele nummer", "06 12345678", "Actief"), sheet.dialog!!.shownTexts())

        sheet.dialog!!.clickText("06 12345678")
        // Choosing the number dismisses the sheet; isAdded turns false once its fragment is
        // removed.
        idleMainUntil { !sheet.isAdded }
    }

    @Test
    fun aFetchActivatesTheServedFeatureFlagsAndATestValueWins() {
        val flags = koin.get<EnergyConfig>()
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        // the in-app default, as an instance that never fetched answers it
        assertFalse(RemoteConfigValues(ze.k_2(context).b("firebase")).isMobileRenewalEnabled)

        fetchRemoteConfig()
        // served by the provider's project (stubs/server/remote_config.json)
        assertTrue(flags.isMobileRenewalEnabled)
        assertTrue(koin.get<FeatureToggles>().isMobileRenewalEnabled())
        // a key the data file leaves out keeps its default
        assertEquals(168, flags.allocationPermissionPopUpDisplayInterval)

        // a test's own value wins over the served one, also after another fetch
        ze.f_2.setTestValue("feature_flag_mobile_renewal", "false")
        // The test value applies at once, with no fetch in between.
        assertFalse(flags.isMobileRenewalEnabled)
        // A later fetch does not overwrite the test's own value.
        fetchRemoteConfig()
        assertFalse(koin.get<FeatureToggles>().isMobileRenewalEnabled())
    }

    /** Fetches through the app's fetcher, whose task reports on the main thread. */
    private fun fetchRemoteConfig() {
        // done is set on an IO thread once fetch returns; the fetch's task reports on the main
        // thread, so the test thread runs the main looper through idleMainUntil instead of
        // blocking.
        var done = false
        val fetch = CoroutineScope(Dispatchers.IO).launch {
            koin.get<RemoteConfigFetcher>().fetch()
            done = true
        }
        idleMainUntil { done }
        // The job has finished by now; the cancel leaves nothing running past the test.
        fetch.cancel()
    }
}
