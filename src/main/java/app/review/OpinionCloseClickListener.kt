/*
 * Close handler for the opinion sheet: it sends a FeedbackDismissedEvent to the presenter's prompt
 * flow, then dismisses the given dialog.
 */
package app.review

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import jh.FeedbackDismissedEvent

class OpinionCloseClickListener(
    val presenter: PromptPresenter,
    val dialog: BottomSheetDialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        presenter.flow.notifyEvent(FeedbackDismissedEvent())
        dialog.dismiss()
    }
}
