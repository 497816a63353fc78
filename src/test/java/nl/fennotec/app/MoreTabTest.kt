/*
 * Tests the More tab's settings switches through MainActivity's Compose semantics tree.
 * showSettings selects the More tab and taps "Instellingen", switch() finds the shown toggles in
 * order, and flip() clicks one and waits until it shows the wanted state. Each effect is then
 * checked at the stub backend, either by the number of device ids on the contact person read
 * through HomeApi or by the stored meter reading mandate of contract 48123456.
 */
package nl.fennotec.app

import android.Manifest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import app.home.HomeApi
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import nl.fennotec.app.main.MainActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The main screen's More tab: its settings switch this device's notifications at the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class MoreTabTest {
    @After
    fun tearDown() = resetAppProcess()

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StubBackend.start()

        @JvmStatic
        @AfterClass
        fun stopBackend() = StubBackend.stop()
    }

    /**
     * Counts the contact person's device ids, with a missing list counted as 0. runBlocking makes
     * the call from the test thread, and being a getter it runs again on every read so framesUntil
     * can poll it.
     */
    private val devices get() = runBlocking { GlobalContext.get().get<HomeApi>().getContactPerson() }.deviceIds.orEmpty().size

    /** The shown screen's [index]th switch (the first is the notifications'), null while none shows. */
    private fun MainActivity.switch(index: Int = 0) = semanticsNodes()
        .filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }.getOrNull(index)?.config

    private fun MainActivity.flip(to: ToggleableState, index: Int = 0) {
        // Clicks through the node's OnClick semantics action rather than a touch, and the !! fails
        // the test if there is no switch at that index.
        switch(index)!![SemanticsActions.OnClick].action!!.invoke()
        framesUntil { switch(index)?.get(SemanticsProperties.ToggleableState) == to }
    }

    /** The main screen with the More tab's settings shown. */
    private fun showSettings(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Setting selectedItemId switches to the More tab as a tap on the bottom navigation would.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.mainNavigationMoreFragment
        framesUntil { "Instellingen" in main.shownTexts() }
        main.clickText("Instellingen")
        return main
    }

    @Test
    fun settingsNotificationsSwitchedOnRegisterTheDeviceAndOffUnregisterIt() {
        logInAtStubBackend()
        // Granted before the screen starts, since posting notifications needs this runtime
        // permission on recent Android versions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val main = showSettings()
        framesUntil { main.switch()?.get(SemanticsProperties.ToggleableState) == ToggleableState.Off }

        main.flip(ToggleableState.On)
        framesUntil { devices == 1 }
        main.flip(ToggleableState.Off)
        framesUntil { devices == 0 }
    }

    @Test
    fun settingsSwitchesGrantTheEnergyContractsMeterReadingPermissionsAtTheStandIn() {
        logInAtStubBackend()
        val mandates = StubBackend.server.resource("energy/v1/dailyReading/mandate/48123456")!!
        // The grid operator's permission starts off at the stub, which is why the third switch is
        // expected to read Off.
        assert("\"allocationMandate\":false" in mandates)
        val main = showSettings()
        // the notifications', the daily readings' (granted) and the grid operator's (not yet)
        framesUntil { main.switch(2)?.get(SemanticsProperties.ToggleableState) == ToggleableState.Off }
        main.flip(ToggleableState.On, 2)
        framesUntil { "\"allocationMandate\":true" in StubBackend.server.resource("energy/v1/dailyReading/mandate/48123456")!! }
    }
}
