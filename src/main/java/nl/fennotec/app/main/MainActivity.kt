/*
 * Hosts the main bottom-navigation screen and routes it to an optional deeplink destination
 * carried as a Serializable intent extra. The destination is read from the current intent on every
 * onStart and onNewIntent, so it is applied again until clearDeeplinkDestination removes the
 * extra. onCreate sends the view model's timeline counters to the Timeline tab badge and passes
 * the keyboard's visibility to MutationOrNavVisibility. onStart installs the bottom navigation
 * listeners before it applies the destination. The companion builds the launching intent.
 */
package nl.fennotec.app.main

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import app.main.ComposeActivity
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jalsanix.utility.utils.android.extensions.observe
import java.io.Serializable
import java.lang.ref.WeakReference
import jc.e_2
import app.ui.state.MutationOrNavVisibility
import keyboard.observeKeyboardVisibility
import messaging.InAppMessageListener
import nl.fennotec.app.R
import nl.fennotec.app.databinding.ActivityMainBinding
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.presentation.main.MainDependencies
import nl.fennotec.app.presentation.main.MainViewModel
import nl.fennotec.app.presentation.timeline.model.TimelineCountersUIModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import pd.j_2
import zd.o_2

class MainActivity : ComposeActivity() {
    val binding: ActivityMainBinding by viewBinding(CreateMethod.INFLATE)

    private val viewModel: MainViewModel by viewModel()
    private val mainService: MainDependencies by inject()

    /**
     * Uses the typed getSerializableExtra on API 33 and above and a safe cast below it, so an
     * extra of another type gives null.
     */
    val deeplinkDestination: MainDeeplinkDestination?
        get() =
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(DEEPLINK_DESTINATION_EXTRA, MainDeeplinkDestination::class.java)
            } else {
                intent.getSerializableExtra(DEEPLINK_DESTINATION_EXTRA) as? MainDeeplinkDestination
            }

    /** The pending destination as the More tab's fragment asks for it. */
    @JvmName("pendingDeeplinkDestination")
    fun getDeeplinkDestination(): MainDeeplinkDestination? = deeplinkDestination

    /**
     * Resolved from the nav host fragment on every access, so it works only after setContentView
     * in onCreate.
     */
    private val navController get() = binding.navHostFragment.findNavController()

    /**
     * Dashboard and Sim first navigate into the dashboard graph with a productType argument, with
     * Sim always using Mobile, and then select the Dashboard tab. Invoices and Contracts select
     * More, and Timeline selects Timeline. A null or any other destination returns without
     * changing anything.
     */
    private fun showDeeplinkDestination() {
        val destinationFragmentId = when (val destination = deeplinkDestination) {
            is MainDeeplinkDestination.Dashboard -> {
                navController.navigate(
                    resId = R.id.mainNavigationDashboardNavigationFragment,
                    args = bundleOf("productType" to destination.productType)
                )
                R.id.mainNavigationDashboardFragment
            }

            is MainDeeplinkDestination.Invoices,
            is MainDeeplinkDestination.Contracts -> R.id.mainNavigationMoreFragment

            is MainDeeplinkDestination.Sim -> {
                navController.navigate(
                    resId = R.id.mainNavigationDashboardNavigationFragment,
                    args = bundleOf("productType" to ProductType.Mobile)
                )
                R.id.mainNavigationDashboardFragment
            }

            is MainDeeplinkDestination.Timeline -> R.id.mainNavigationTimelineFragment
            else -> null
        } ?: return

        // Setting selectedItemId fires the item-selected listener, which onStart installs before
        // calling this.
        binding.bottomNavigation.selectedItemId = destinationFragmentId
    }

    fun clearDeeplinkDestination() {
        // Writes a null extra, so later onStart calls find no destination and skip navigation.
        intent.putExtra(DEEPLINK_DESTINATION_EXTRA, null as Serializable?)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        viewModel.trackEnergyContractTypes()
        viewModel.timelineCounters.observe(this, ::handleCounters)
        observeKeyboardVisibility {
            // Passes true while the keyboard is hidden and false while it is shown.
            MutationOrNavVisibility(1, this)(!it)
        }

        // Register the in-app messaging listener with its executor
        val inAppMessaging = e_2.c().b(j_2::class.java)
        val inAppMessageListener = InAppMessageListener(this)
        inAppMessaging.b.e[inAppMessageListener] = o_2.e_2(inAppMessageListener)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The extra is read from the activity's intent, which super.onNewIntent does not replace,
        // so the new intent takes its place first.
        setIntent(intent)
        showDeeplinkDestination()
    }

    override fun onStart() {
        super.onStart()

        // The setOn listeners replace any earlier ones, so running this on every onStart leaves
        // one item-selected and one reselected listener.
        with(binding.bottomNavigation) {
            setOnItemSelectedListener(u2.a_2(navController))
            navController.addOnDestinationChangedListener(u2.b_2(WeakReference(this), navController))

            setOnItemReselectedListener(MainActivityListener(this@MainActivity))
        }
        showDeeplinkDestination()
    }

    private fun handleCounters(model: TimelineCountersUIModel) {
        // Creates the Timeline tab badge on first use and reuses it after that.
        val badge = binding.bottomNavigation.getOrCreateBadge(R.id.mainNavigationTimelineFragment)

        badge.isVisible = model.showNewBadge
        // Negative counts clamp to zero, so -3 gives 0 and 5 stays 5. The badge number is written
        // only when it differs from the current value.
        val maxReactionCount = maxOf(0, model.reactionCount)
        if (badge.number != maxReactionCount) {
            badge.number = maxReactionCount
        }
    }

    companion object DeeplinkIntentFactory {
        fun createIntent(
            context: Activity,
            args: MainDeeplinkDestination?,
        ): Intent {
            // CLEAR_TASK together with NEW_TASK removes every activity in the task before
            // MainActivity starts. A null args stores a null extra, so no deeplink is applied.
            return Intent(context, MainActivity::class.java)
                .putExtra(DEEPLINK_DESTINATION_EXTRA, args)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        /**
         * The key shared by createIntent, deeplinkDestination and clearDeeplinkDestination.
         */
        const val DEEPLINK_DESTINATION_EXTRA = "DEEPLINK_DESTINATION_EXTRA"
    }
}
