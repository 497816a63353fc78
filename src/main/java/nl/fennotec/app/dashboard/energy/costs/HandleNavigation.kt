/*
 * Collects the costs details' navigation actions inside a composition and turns each one into an
 * Android navigation step, using the composition's current context. It must be called from a
 * composable, on an EventChannelFlow of CostsDetailsAction.
 */
package nl.fennotec.app.dashboard.energy.costs

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.event.EventChannelFlow
import com.jalsanix.utility.poser.extension.retrieveAsEffect
import nl.fennotec.app.dashboard.energy.free.TelnoRaDetailsActivity
import nl.fennotec.app.generic.content.view.ContentPageBottomSheetFragment
import nl.fennotec.app.presentation.dashboard.energy.costs.CostsDetailsAction

/**
 * Turns the costs details' navigation events into a content page bottom sheet or the free
 * electricity details.
 */
@Composable
fun EventChannelFlow<CostsDetailsAction>.HandleNavigation() {
    val context = LocalContext.current
    // The bottom sheet needs a fragment manager, which is only available when the context is an
    // AppCompatActivity. Otherwise that event is dropped.
    val activity = context as? AppCompatActivity
    // Each emitted action reaches this block as it arrives. The context and activity read above
    // are the values from the composition that ran this effect.
    retrieveAsEffect {
        when (it) {
            is CostsDetailsAction.OpenContentPageBottomSheet -> {
                if (activity != null) {
                    // The sheet is added to the activity's fragment manager, with the fragment's
                    // class name as its tag.
                    ContentPageBottomSheetFragment.Factory.newInstance(
                        it.pageId,
                    ).show(
                        activity.supportFragmentManager,
                        ContentPageBottomSheetFragment::class.java.name,
                    )
                }
            }

            is CostsDetailsAction.OpenTelnoRaDetails -> {
                // The activity is started from the composition's context, which does not have to
                // be an activity, and the intent carries only hasProduction.
                context.startActivity(TelnoRaDetailsActivity.newIntent(context, it.hasProduction))
            }
        }
    }
}
