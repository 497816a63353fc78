/*
 * Shows a scrollable, themed column of buttons for manual testing, and listens for the results
 * those dialogs send back. Each button opens one screen or dialog. onCreate registers five
 * fragment result listeners before setting the content. Each listener is built from this activity,
 * so any result a dialog sends under a registered key is handled while the activity is at least
 * started. ScreenContent only lays out the buttons. Each button pairs a label with a click action
 * object created from this activity.
 */
package nl.fennotec.app.debug

import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.r0_2
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.main.ComposeActivity
import compose.ComposeHelpers
import compose.Dimens
import confirmation.ConfirmListener
import debug.AgreeClickListener
import debug.ConfirmationDialogAction
import debug.PositiveClickListener
import debug.ShowDebugLambda
import debug.SwitchActionLambda
import fragmentresult.CancelDismissListener
import fragmentresult.LaterClickListener
import nl.fennotec.app.dashboard.allinone.tv.TvDetailsDispatcher
import nl.fennotec.app.dashboard.allinone.tv.TvDetailsNavigatorFactory
import nl.fennotec.app.dashboard.energy.EnergyDashboardLazyProvider
import nl.fennotec.app.dashboard.energy.EnergyDashboardNavigationAction
import nl.fennotec.app.dashboard.energy.forecaster.NavigationClickAction
import nl.fennotec.app.dashboard.energy.free.ActivityActionLambda
import nl.fennotec.app.dashboard.mobile.MobileDashboardAction
import nl.fennotec.app.generic.compose.composable.BudgetButtons

class DebugActivity : ComposeActivity() {

    // One button per screen or dialog that can be opened for testing.
    @Composable
    fun ScreenContent(modifier: Modifier = Modifier) {
        // spacedBy places Dimens.spacing only between buttons, not before the first or after the
        // last.
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(Dimens.spacing)
        ) {
            // remember keyed on the activity keeps one action instance across recompositions and
            // builds a new one only when the key changes. Every button below follows the same
            // pattern.
            BudgetButtons.BudgetButton(
                "AI1 TV Details",
                remember(this@DebugActivity) { NavigationClickAction(2, this@DebugActivity) }
            )
            BudgetButtons.BudgetButton(
                "AI1 VOIP Details",
                remember(this@DebugActivity) { TvDetailsDispatcher(2, this@DebugActivity) }
            )
            BudgetButtons.BudgetButton(
                "Price Cap",
                remember(this@DebugActivity) { TvDetailsNavigatorFactory(this@DebugActivity, 1) }
            )
            BudgetButtons.BudgetButton(
                "Green Forecaster",
                remember(this@DebugActivity) { SwitchActionLambda(0, this@DebugActivity) }
            )
            BudgetButtons.BudgetButton(
                "Free Energy Intro",
                remember(this@DebugActivity) { EnergyDashboardLazyProvider(1, this@DebugActivity) }
            )
            BudgetButtons.BudgetButton(
                "Sweater Campaign Dialog",
                remember(this@DebugActivity) { MobileDashboardAction(1, this@DebugActivity) }
            )
            BudgetButtons.BudgetButton(
                "Allocation Permission Sheet",
                remember(this@DebugActivity) { ShowDebugLambda(0, this@DebugActivity) }
            )
            // This action takes only the activity, while the others also take a number before or
            // after it.
            BudgetButtons.BudgetButton(
                "Confirmation Dialog (stay onPause)",
                remember(this@DebugActivity) { ConfirmationDialogAction(this@DebugActivity) }
            )
            BudgetButtons.BudgetButton(
                "Confirmation Dialog (dismiss onPause)",
                remember(this@DebugActivity) { EnergyDashboardNavigationAction(2, this@DebugActivity) }
            )
            BudgetButtons.BudgetButton(
                "PreferredAppUpdateDialog",
                remember(this@DebugActivity) { ActivityActionLambda(this@DebugActivity, 1) }
            )
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Results sent back by the dialogs opened from this screen.
        supportFragmentManager.setFragmentResultListener("onAgreeClicked", this, AgreeClickListener(this))
        // With this activity as lifecycle owner, each listener receives results only while the
        // activity is at least started, and it is removed when the activity is destroyed. A result
        // set for a key before its listener exists is held until a listener for that key is
        // registered.
        supportFragmentManager.setFragmentResultListener("onLaterClicked", this, LaterClickListener(this))
        supportFragmentManager.setFragmentResultListener("onPositiveClick", this, PositiveClickListener(this))
        supportFragmentManager.setFragmentResultListener("onConfirm", this, ConfirmListener(this))
        supportFragmentManager.setFragmentResultListener("onCancelDismiss", this, CancelDismissListener(this))

        // The scroll state is remembered in the composition, so the scroll position survives
        // recomposition. verticalScroll comes before padding, so the padding scrolls along with
        // the buttons.
        ComposeHelpers.setThemedContent(this) {
            ScreenContent(
                r0_2.c(Modifier.verticalScroll(rememberScrollState()).padding(Dimens.spacing))
            )
        }
    }
}
