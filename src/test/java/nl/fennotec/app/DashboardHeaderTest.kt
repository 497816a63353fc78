/*
 * Tests the dashboard header's renewal offer and the page shown for an inactive product. The offer
 * test logs in at StubBackend, waits with framesUntil for the offer on the energy page, clicks its
 * close icon through Compose semantics and confirms hiding in the dialog that follows. The
 * disabled product test needs no backend and hosts DisabledProductFragment in a bare
 * FragmentActivity.
 */
package nl.fennotec.app

import android.app.Dialog
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.main.MainActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import androidx.fragment.app.FragmentActivity
import app.dashboard.disabled.DisabledProductFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The dashboard header's renewal offer, from the backend's offer availability: the energy
 * dashboard shows it until its dismissal sheet hides it; and the page a dashboard shows for a
 * product that is no longer active.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardHeaderTest {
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

    /** Clicks the first element of [view]'s Compose content that can be clicked and shows no text: an icon. */
    private fun clickIcon(view: View) {
        // The first Compose root under the view is measured and laid out first, so its semantics
        // tree holds the current nodes; first() throws when the view has no Compose content.
        val root = view.allViews().filterIsInstance<ViewRootForTest>().first().apply { measureAndLayoutForTest() }
        // The merged tree is searched, so a node's text includes its children's text; the first
        // clickable node without text is taken, so the page's first textless clickable must be the
        // close icon.
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).first {
            it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty()
        }.config[SemanticsActions.OnClick].action!!.invoke()
    }


    @Test
    fun theEnergyDashboardsRenewalOfferHidesOnceItsSheetConfirmsHidingIt() {
        logInAtStubBackend()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val offer = "Je contract kan verlengd worden"
        // framesUntil is used rather than idleMainUntil, because the loading dashboard keeps
        // posting animation frames.
        framesUntil { offer in main.page() }

        // the offer's close icon asks in a sheet whether to hide the offer
        clickIcon(main.pageView()!!)
        var sheet: Dialog? = null
        // The latest dialog is read again on every frame, since the sheet appears only after some
        // frames.
        framesUntil { sheet = ShadowDialog.getLatestDialog(); sheet?.shownTexts()?.contains("Aanbod verbergen") == true }
        sheet!!.clickText("Aanbod verbergen")
        framesUntil { offer !in main.page() }
        // Besides the offer leaving the page, the sheet itself must be closed.
        assertFalse(sheet!!.isShowing)
    }

    @Test
    fun theDisabledProductPageSaysTheProductIsNoLongerActive() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow adds the fragment synchronously into the activity's content view.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, DisabledProductFragment.Factory.newInstance(ProductType.Mobile))
            .commitNow()
        idleMainUntil { activity.shownTexts().isNotEmpty() }
        // assertEquals on the full list demands exactly these two texts, in this order, with
        // nothing else shown.
        assertEquals(
            listOf(
                "Dit product is niet meer actief",
                "Dit mobiele abonnement loopt niet meer. Kies hierboven een ander nummer om je gegevens te zien.",
            ),
            activity.shownTexts(),
        )
    }
}
