/*
 * Shows the app-review prompt as bottom-sheet dialogs and wires their buttons to click listeners
 * that call back into a lazily built PromptFlow. The flow is built on first read of flow by
 * ReviewFactory with kind 0, which needs the shared ReviewManager to exist already. Only the last
 * shown dialog is kept in dialog, and dismiss closes that one.
 */
package app.review

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import f6.PromptFlow
import g.HostContext
import g6.PromptView
import nl.fennotec.app.R

class PromptPresenter(
    val activity: HostContext
) : PromptView {
    /**
     * Last dialog shown by this presenter; null until the first one is shown.
     */
    var dialog: BottomSheetDialog? = null
    /**
     * On first read, ReviewFactory(0, this) builds a PromptFlow from the shared ReviewManager and
     * this presenter, and the result is then reused.
     */
    val flowLazy = lazy(ReviewFactory(0, this))
    val flow: PromptFlow
        get() {
            return flowLazy.value as PromptFlow
        }

    override fun onPromptStarted() {
    }

    override fun onPromptCompleted() {
    }

    /**
     * The in-app feedback and store rating prompts share one layout and differ only in their four
     * string resources.
     */
    override fun showInAppFeedbackDialog() {
        showFeedbackDialog(
            R.string.feedback_in_app_feedback_title,
            R.string.feedback_in_app_feedback_body,
            R.string.feedback_in_app_feedback_positive_button,
            R.string.feedback_in_app_feedback_negative_button
        )
    }

    override fun showStoreRatingDialog() {
        showFeedbackDialog(
            R.string.feedback_store_rating_title,
            R.string.feedback_store_rating_body,
            R.string.feedback_store_rating_positive_button,
            R.string.feedback_store_rating_negative_button
        )
    }

    override fun showUserOpinionDialog() {
        // Uses a different dialog style and layout than showFeedbackDialog, and does not dismiss
        // an earlier dialog first.
        val dialog = BottomSheetDialog(activity, R.style.ContentPageBottomSheetDialog)
        dialog.setContentView(R.layout.dialog_app_review_user_opinion)
        (dialog.findViewById(R.id.positive) as View?)?.setOnClickListener(
            PositiveOpinionClickListener(
                this
            )
        )
        (dialog.findViewById(R.id.negative) as View?)?.setOnClickListener(
            CriticalOpinionClickListener(
                this
            )
        )
        (dialog.findViewById(R.id.close) as View?)?.setOnClickListener(
            OpinionCloseClickListener(
                this,
                dialog
            )
        )
        dialog.show()
        this.dialog = dialog
    }


    /**
     * All four arguments are string resource ids: title, body, positive button text and negative
     * button text.
     */
    fun showFeedbackDialog(
        title: Int,
        message: Int,
        agreementText: Int,
        declinationText: Int
    ) {
        // Closes the sheet shown before, such as the opinion sheet, so the new one replaces it
        // rather than stacking on top.
        dialog?.dismiss()
        val dialog = BottomSheetDialog(activity, R.style.AppTheme_BottomSheetDialogTheme)
        dialog.setContentView(R.layout.dialog_app_review)
        (dialog.findViewById(R.id.title) as TextView?)?.let { it.setText(title) }
        (dialog.findViewById(R.id.body) as TextView?)?.let { it.setText(message) }
        (dialog.findViewById(R.id.close) as View?)?.setOnClickListener(
            FeedbackCloseClickListener(
                this,
                dialog
            )
        )
        (dialog.findViewById(R.id.positive) as Button?)?.let {
            // Each lookup above is null-safe, so a layout without one of these ids just skips that
            // setup instead of failing.
            it.setText(agreementText)
            it.setOnClickListener(AgreedClickListener(this))
        }
        (dialog.findViewById(R.id.negative) as Button?)?.let {
            it.setText(declinationText)
            it.setOnClickListener(DeclinedClickListener(this))
        }
        dialog.show()
        this.dialog = dialog
    }

    /**
     * Closes only the dialog stored last; does nothing if none was shown.
     */
    override fun dismiss() {
        dialog?.dismiss()
    }

}
