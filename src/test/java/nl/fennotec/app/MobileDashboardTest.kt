package nl.fennotec.app

import dashboard2.CreditStatus
import dashboard2.DashboardState
import dashboard2.UsageState
import deeplink.DeeplinkGateway
import nl.fennotec.app.presentation.dashboard.mobile.MobileDashboardViewModel
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import state.ComparisonState
import java.lang.reflect.Proxy

/** The mobile dashboard: the subscription's usage from the stand-in backend, through its view model. */
@RunWith(RobolectricTestRunner::class)
class MobileDashboardTest {
    private val koin get() = GlobalContext.get()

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
    fun dashboardShowsTheSubscriptionsUsage() {
        logInAtStubBackend()
        givePortalLinksWhereNoneAreBound()
        val viewModel = koin.get<MobileDashboardViewModel>()
        // reading the dashboard state starts its first load
        val state = viewModel.lazyLoader.value
        idleMainUntil { state.value is ComparisonState.Success }

        val dashboard = state.value.data as DashboardState.ActiveDashboard
        assertEquals("7004561230", dashboard.model.activeProduct.identifier.productId)
        assertEquals(12, dashboard.model.usages.daysUntilNewBundle)
        // data (in kB): 8 of 10 GB used, an extra bundle of 1 GB beside it
        val data = dashboard.dataUsage!!
        assertEquals(UsageState.Limited(8388608, 10485760), data.mainBundleBar.bar)
        assertEquals(listOf(UsageState.Limited(262144, 1048576)), data.bundleBars.map { it.bar })
        // calling: 143 of 300 minutes
        assertEquals(UsageState.Limited(143, 300), dashboard.cellularUsage!!.mainBundleBar.bar)
        assertTrue(dashboard.credit is CreditStatus.Sufficient)
        assertEquals(false, viewModel.isLoading.value)
    }

    /**
     * The portal's autologin links (DeeplinkGateway) are bound with the All-in-1 dashboard; until
     * then the view model gets one that this test never asks.
     */
    private fun givePortalLinksWhereNoneAreBound() {
        if (koin.getOrNull<DeeplinkGateway>() != null) return
        val unused = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DeeplinkGateway::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as DeeplinkGateway
        loadKoinModules(module { single { unused } })
    }
}
