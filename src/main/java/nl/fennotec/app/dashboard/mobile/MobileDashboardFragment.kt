/*
 * Hosts the mobile dashboard as a Compose screen inside a fragment and turns the view model's
 * one-shot actions into navigation, activity launches or an SMS intent. onViewCreated starts two
 * collectors tied to the view lifecycle: one for actions and one for deeplink progress. The
 * deeplink collector keeps its progress snackbar in a field between emissions. It then reads a
 * deeplink extra from the hosting activity's intent, opens the SIM card screen once and clears the
 * extra afterwards. The effect handler is released each time the fragment pauses.
 */
package nl.fennotec.app.dashboard.mobile

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.k_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.jalsanix.utility.utils.android.extensions.collectWhenStarted
import com.jalsanix.utility.utils.android.extensions.safeStartActivity
import compose.createComposeView
import nl.fennotec.app.R
import nl.fennotec.app.dashboard.mobile.extracredit.BuyExtraCreditActivity
import nl.fennotec.app.dashboard.mobile.extradata.BuyExtraDataActivity
import nl.fennotec.app.dashboard.mobile.simcard.SimCardActivity
import nl.fennotec.app.dashboard.navigation.ActionDashboardToNewsDetails
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.generic.content.view.ContentPageActivity
import nl.fennotec.app.main.MainDeeplinkDestination
import nl.fennotec.app.more.contract.ContractListActivity
import nl.fennotec.app.more.invoice.InvoiceListActivity
import nl.fennotec.app.presentation.dashboard.header.DashboardHeaderViewModel
import nl.fennotec.app.presentation.dashboard.mobile.HomeMobileScreen
import nl.fennotec.app.presentation.dashboard.mobile.MobileAction
import nl.fennotec.app.presentation.dashboard.mobile.MobileDashboardViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import settings.EnergyConfig
import tx.a_2
import ui.SnackbarHelper

class MobileDashboardFragment : Fragment() {

    /**
     * Holds the progress snackbar from state 1 so that a later state 0 can dismiss it. It is
     * replaced on each state 1 and is null when the view was missing.
     */
    private var snackbar: Snackbar? = null

    // Koin's inject resolves the dependency in a lazy way
    private val effectHandler: HomeMobileScreen by inject()

    private val appConfig: EnergyConfig by inject()
    private val viewModel: MobileDashboardViewModel by viewModel()
    /**
     * Header data is scoped to mobile products by passing ProductType.Mobile as the Koin parameter
     * to the view model factory.
     */
    private val headerViewModel: DashboardHeaderViewModel by viewModel { parametersOf(ProductType.Mobile) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createComposeView {
            MobileDashboardScreen(
                viewModel = viewModel,
                headerViewModel = headerViewModel,
                featureFlags = appConfig,
                modifier = Modifier.background(colorResource(id = R.color.off_white)),
            )
        }
    }

    /**
     * Because inject is lazy, the handler is resolved here on first pause if nothing used it
     * earlier. Release runs before the superclass call.
     */
    override fun onPause() {
        effectHandler.release()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Collection uses viewLifecycleOwner, so it stops with the view rather than with the
        // fragment. A null event or a null result of consume() is ignored. Branches guarded by
        // context?.let drop the action when the fragment has no context.
        viewModel.eventFlow.collectWhenStarted(viewLifecycleOwner) { event ->
            event?.consume()?.let { action ->
                when (action) {
                    is MobileAction.OpenUrl -> context?.let { k_2.s(it, action.url) }
                    is MobileAction.OpenNewsDetail -> findNavController().navigate(ActionDashboardToNewsDetails(action.newsDetail))
                    is MobileAction.OpenContentPage -> context?.let { startActivity(ContentPageActivity.IntentFactory.createIntent(it, action.id)) }
                    is MobileAction.OpenInvoicesScreen -> context?.let {
                        it.startActivity(InvoiceListActivity.IntentBuilder.newIntent(it, ProductType.Mobile))
                    }
                    is MobileAction.OpenContractScreen -> context?.let {
                        it.startActivity(ContractListActivity.createIntent(it, ProductType.Mobile))
                    }
                    is MobileAction.OpenSimCardScreen -> context?.let { it.startActivity(Intent(it, SimCardActivity::class.java)) }
                    is MobileAction.OpenBuyExtraCredit -> {
                        // The amount travels under the key "ExtraCreditAmount", which the
                        // receiving activity has to read with the same string.
                        context?.let { context ->
                            context.startActivity(
                                Intent(context, BuyExtraCreditActivity::class.java)
                                    .putExtra("ExtraCreditAmount", action.amount)
                            )
                        }
                    }
                    is MobileAction.OpenBuyExtraData -> context?.let { context ->
                        context.startActivity(
                            Intent(context, BuyExtraDataActivity::class.java)
                                .putExtra("ExtraDataDaysLeft", action.daysLeft)
                        )
                    }
                    is MobileAction.OpenActivateSimCard ->
                        findNavController().navigate(R.id.actionDashboardToSimCardActivate, Bundle(), null)
                    is MobileAction.OpenSms -> context?.let { context ->
                        Intent(Intent.ACTION_SENDTO).also { intent ->
                            intent.data = Uri.parse("smsto:${action.recipient ?: ""}")
                            // A null recipient gives the bare "smsto:" URI with an empty number,
                            // and sms_body is only added when text is present.
                            action.text?.let { intent.putExtra("sms_body", it) }
                            context.safeStartActivity(intent) {
                                a_2.a.c(it)
                            }
                        }
                    }
                }
            }
        }

        viewModel.deeplinkStateFlow.collectWhenStarted(viewLifecycleOwner) { state ->
            // 0: done, 1: opening in progress, 2: opening failed
            when (state.ordinal) {
                0 -> snackbar?.dismiss()
                1 -> {
                    // If the view is gone, the field becomes null and the earlier progress
                    // snackbar reference is lost.
                    snackbar =
                        this@MobileDashboardFragment.view?.let {
                            SnackbarHelper.showProgressSnackbar(it, R.string.deeplink_opening_text)
                        }
                }
                2 -> {
                    // The error snackbar is not stored, so a following state 0 only dismisses the
                    // progress snackbar.
                    this@MobileDashboardFragment.view?.let {
                        SnackbarHelper.showErrorSnackbar(it, R.string.deeplink_opening_failed_text).show()
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }

        // Open the SIM card screen when deeplinked to it
        activity?.intent?.let { intent ->

            val deeplinkDestination: MainDeeplinkDestination? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 the typed overload is used. Older versions use the untyped call,
                // where as? turns a value of another type into null.
                intent.getSerializableExtra("DEEPLINK_DESTINATION_EXTRA", MainDeeplinkDestination::class.java)
            } else {
                intent.getSerializableExtra("DEEPLINK_DESTINATION_EXTRA") as? MainDeeplinkDestination
            }

            // Only Sim acts; null or any other destination does nothing.
            when (deeplinkDestination) {
                is MainDeeplinkDestination.Sim -> {
                    startActivity(Intent(requireContext(), SimCardActivity::class.java))

                    // Remove the deeplink extra from the activity's intent
                    activity?.intent?.removeExtra("DEEPLINK_DESTINATION_EXTRA")
                }
                else -> {}
            }
        }
    }
}
