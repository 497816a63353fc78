/*
 * Shows a Lorrovia feedback form and closes along with it. onCreate forwards feedbackState values
 * to Lorrovia as custom variables and requests the form with this activity as the d_2 receiver. p0
 * shows form.d1 as a dialog, and J logs a failure. Dismissing that dialog finishes the activity,
 * and so does a passive-feedback closing event collected from onStart in a Main scope that onStop
 * cancels; both first dismiss Lorrovia.
 */
package nl.fennotec.app.feedback

import android.content.DialogInterface
import android.os.Bundle

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

import app.main.ComposeActivity

import com.jalsanix.utility.utils.android.extensions.collectAsResumed
import com.jalsanix.utility.utils.extensions.collectWhenStarted

import nl.fennotec.app.R
import nl.fennotec.app.presentation.feedback.FeedbackScreen
import nl.fennotec.app.presentation.feedback.FeedbackViewModel

import com.lorrovia.sdk.ubform.Lorrovia
import com.lorrovia.sdk.ubform.d_2
import com.lorrovia.sdk.ubform.sdk.form.FormType
import com.lorrovia.sdk.ubform.sdk.form.PassiveFormFragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import logging.Logger

class FeedbackActivity : ComposeActivity(), d_2 {

    private val feedbackPresenter: FeedbackScreen by inject()
    private val feedbackViewModel: FeedbackViewModel by viewModel()
    /**
     * Keeps this instance from requesting the form twice; it is not saved in the bundle.
     */
    private var formRequested = false
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each feedbackState value reaches onFeedbackIdentifier, with collection tied to the
        // RESUMED state.
        feedbackViewModel.feedbackState.collectAsResumed(Lifecycle.State.RESUMED, this, ::onFeedbackIdentifier)

        if (!formRequested) {
            val formId = "YOUR_LORROVIA_FORM_ID"
            Lorrovia.loadFeedbackForm(formId, null, null, this)
            formRequested = true
        }
    }

    override fun onResume() {
        super.onResume()
        feedbackPresenter.onScreenResumed()
    }

    override fun onStart() {
        super.onStart()
        // Close the activity once the passive feedback form has been closed
        coroutineScope.collectWhenStarted(null) {
            // Only PASSIVE_FEEDBACK closings end the activity; other form types are ignored.
            Lorrovia.sharedFlowClosingForm.collectLatest {
                if (it.formType == FormType.PASSIVE_FEEDBACK) {
                    Lorrovia.dismiss(this@FeedbackActivity)
                    finish()
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops the closing-form collector launched in onStart.
        coroutineScope.coroutineContext.cancel()
    }

    private fun onFeedbackIdentifier(customVariables: Map<String, Any>?) {
        // A null map is skipped; an empty one is still forwarded.
        if (customVariables != null) {
            Lorrovia.setCustomVariables(customVariables)
        }
    }

    override fun p0(form: PassiveFormFragment) {
        val dialogFragment = form.d1
        dialogFragment.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppTheme)
        dialogFragment.show(supportFragmentManager, "LORROVIA_FEEDBACK_FRAGMENT")
        val fragmentManager: FragmentManager = supportFragmentManager
        // Commits the show now so form.d1.dialog exists when the dismiss listener is attached; if
        // it is still null, the safe call skips the listener.
        fragmentManager.executePendingTransactions()
        form.d1.dialog?.setOnDismissListener(DialogInterface.OnDismissListener {
            Lorrovia.dismiss(this)
            finish()
        })
    }

    override fun J() {
        // The activity stays open after this failure.
        Logger.error("Failed to load form")
    }

    override fun W(text: String) {
    }
}
