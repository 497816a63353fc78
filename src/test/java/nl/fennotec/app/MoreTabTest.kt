package nl.fennotec.app

import android.Manifest
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.core.view.children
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

    private val devices get() = runBlocking { GlobalContext.get().get<HomeApi>().getContactPerson() }.deviceIds.orEmpty().size

    /** The shown screen's first switch (the notifications'), null while none shows. */
    private fun MainActivity.switch() = generateSequence(listOf<View>(window.decorView)) { views ->
        views.flatMap { (it as? ViewGroup)?.children?.toList().orEmpty() }.ifEmpty { null }
    }.flatten().filterIsInstance<ViewRootForTest>()
        .flatMap { it.measureAndLayoutForTest(); it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
        .firstOrNull { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }?.config

    private fun MainActivity.flip(to: ToggleableState) {
        switch()!![SemanticsActions.OnClick].action!!.invoke()
        framesUntil { switch()?.get(SemanticsProperties.ToggleableState) == to }
    }

    @Test
    fun settingsNotificationsSwitchedOnRegisterTheDeviceAndOffUnregisterIt() {
        logInAtStubBackend()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.mainNavigationMoreFragment
        framesUntil { "Instellingen" in main.shownTexts() }
        main.clickText("Instellingen")
        framesUntil { main.switch()?.get(SemanticsProperties.ToggleableState) == ToggleableState.Off }

        main.flip(ToggleableState.On)
        framesUntil { devices == 1 }
        main.flip(ToggleableState.Off)
        framesUntil { devices == 0 }
    }
}
