/*
 * Shows a bottom sheet that asks the user to confirm an all-in-one change. The change is described
 * by a serialized UI model and a warning string resource, both stored in the arguments by
 * newInstance. Confirming sets resultSent, posts the model under fragment result key "onConfirm"
 * and dismisses. Any other dismissal makes onDismiss post "onCancelDismiss" with the model read
 * back from the arguments. onStart clears resultSent each time the sheet starts.
 */
package allinone.confirm.compose

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import nl.fennotec.app.R
import nl.fennotec.app.presentation.dashboard.allinone.confirm.model.AllInOneConfirmUIModel
import compose.Dimens
import ui.composeView

class AllInOneConfirmSheet : BottomSheetDialogFragment() {

    /**
     * Set only on the confirm path and cleared in onStart; onDismiss reads it to decide whether a
     * cancel result is posted.
     */
    var resultSent = false
        private set
    /**
     * Copied in by newInstance; when true the sheet dismisses itself on resume, which makes
     * onDismiss post the cancel result unless a confirm already happened.
     */
    private var dismissOnResume = false

    override fun getTheme(): Int = R.style.ContentPageBottomSheetDialog

    /**
     * Reads the model from the arguments on every access: API 33 and up use the typed
     * getSerializable overload, older versions cast, and a missing or wrong-typed entry makes
     * requireNotNull throw IllegalArgumentException.
     */
    val uiModel: AllInOneConfirmUIModel
        get() {
            val arguments = requireArguments()
            return requireNotNull(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getSerializable("allInOneConfirmUIModel", AllInOneConfirmUIModel::class.java)
            } else {
                arguments.getSerializable("allInOneConfirmUIModel") as? AllInOneConfirmUIModel
            })
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = composeView {
        val model = uiModel
        val arguments = requireArguments()
        // Same typed-or-cast lookup as uiModel; the Int is stored as a boxed Serializable, hence
        // javaObjectType.
        val warningMessageRes = requireNotNull(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getSerializable("warningMessageRes", Int::class.javaObjectType)
        } else {
            arguments.getSerializable("warningMessageRes") as? Int
        })
        // The first lambda gets the model ConfirmScreen passes back and reports it as confirmed;
        // the second only dismisses, so onDismiss reports that path as a cancel.
        ConfirmScreen(
            {
                resultSent = true
                setFragmentResult("onConfirm", bundleOf("allInOneConfirmUIModel" to it))
                // The confirmed sheet closes; resultSent keeps its dismissal from counting as a cancel.
                dismiss()
            },
            { dismiss() },
            warningMessageRes,
            model,
            Modifier
                .verticalScroll(rememberScrollState())
                .padding(horizontal = Dimens.screenPadding)
                .padding(bottom = Dimens.screenPadding)
        )
    }

    override fun onResume() {
        super.onResume()
        if (dismissOnResume) {
            dismiss()
        }
    }

    override fun onStart() {
        // Cleared before super.onStart so a sheet shown again starts unconfirmed.
        resultSent = false
        super.onStart()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Example: tapping outside or the second lambda leaves resultSent false, so
        // "onCancelDismiss" is posted; after a confirm it is true and nothing more is sent.
        if (!resultSent) {
            setFragmentResult("onCancelDismiss", bundleOf("allInOneConfirmUIModel" to uiModel))
        }
        super.onDismiss(dialog)
    }

    companion object {
        fun newInstance(
            warningMessageRes: Int,
            uiModel: AllInOneConfirmUIModel,
            dismissOnResume: Boolean
        ): AllInOneConfirmSheet {
            val sheet = AllInOneConfirmSheet()
            // Kept in a field rather than in the arguments bundle, unlike the other two values.
            sheet.dismissOnResume = dismissOnResume
            sheet.arguments = bundleOf(
                "warningMessageRes" to warningMessageRes,
                "allInOneConfirmUIModel" to uiModel
            )
            return sheet
        }
    }

    /** The companion's factory under the name the debug screen's sample calls (debug.ShowAllInOneDebugDialog). */
    object Factory {
        fun newInstance(warningMessageRes: Int, uiModel: AllInOneConfirmUIModel, dismissOnResume: Boolean) =
            AllInOneConfirmSheet.newInstance(warningMessageRes, uiModel, dismissOnResume)
    }
}
