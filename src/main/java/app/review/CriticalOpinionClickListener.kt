/*
 * On click, records that the user indicated a critical opinion, then switches the presenter's
 * prompt flow to the state that requests critical feedback.
 */
package app.review

import android.view.View
import com.github.stkent.amplify.prompt.interfaces.IPromptPresenter.PromptFlowState
import com.github.stkent.amplify.tracking.PromptInteractionEvent

class CriticalOpinionClickListener(
    val presenter: PromptPresenter
) : View.OnClickListener {
    override fun onClick(view: View) {
        presenter.flow.apply {
            notifyEvent(PromptInteractionEvent.USER_INDICATED_CRITICAL_OPINION)
            setFlowState(PromptFlowState.REQUESTING_CRITICAL_FEEDBACK)
        }
    }
}
