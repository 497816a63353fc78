/*
 * Shows the contract list in Compose. The Koin view model gets its product type from the
 * fragment's "productType" argument, and the composable's close callback finishes the host
 * activity.
 */
package nl.fennotec.app.more.contract

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import compose.createComposeView
import nl.fennotec.app.presentation.more.contract.ContractListViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * This fragment shows a list of contracts based on the provided product type argument.
 */
class ContractListFragment : Fragment() {

    /**
     * This factory runs on the first access of viewModel. requireArguments throws if the fragment
     * was created without arguments.
     */
    private val viewModel: ContractListViewModel by viewModel {
        @Suppress("DEPRECATION")
        parametersOf(requireArguments().getSerializable("productType"))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView {
        CollectContractListState(
            viewModel,
            { requireActivity().finish() }
        )
    }
}
