/*
 * Bottom sheet dialog that shows the preferred-update content. Its button goes through
 * BouncerSheetAction to onButtonClick, which opens the store page and then dismisses the sheet.
 * Every dismissal, whether from the button or otherwise, calls onDismissCallback.
 */
package nl.fennotec.app.generic.bouncer

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalsanix.utility.utils.android.extensions.AuthenticationUrlRedirection
import nl.fennotec.app.R
import ui.composeView

class UpdateBouncerSheet : BottomSheetDialogFragment() {

    /**
     * Optional listener; if it is left null, a dismissal notifies no one.
     */
    var onDismissCallback: (() -> Unit)? = null

    override fun getTheme(): Int {
        return R.style.ContentPageBottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return composeView {
            PreferredUpdateContent(onClick = BouncerSheetAction(this@UpdateBouncerSheet))
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Invoked before super.onDismiss, so the listener runs ahead of the fragment's own
        // dismissal handling.
        onDismissCallback?.invoke()
        super.onDismiss(dialog)
    }

    internal fun onButtonClick() {
        // requireContext throws if the sheet is not attached. The store is opened before
        // dismiss(), which then triggers onDismiss and the callback.
        AuthenticationUrlRedirection.goToOnyxPlayStore(this.requireContext())
        dismiss()
    }
}
