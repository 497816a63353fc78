// Stand-in for the Amplify prompt library (com.github.stkent.amplify), which no registry serves:
// the prompt's flow (PromptPresenter). It asks the user's opinion, then for a store rating
// (positive) or for feedback (critical); an agreed request goes to the feedback collectors.
package f6

import com.github.stkent.amplify.prompt.interfaces.IPromptPresenter.PromptFlowState
import com.github.stkent.amplify.prompt.interfaces.IPromptPresenter.UserFeedbackAction
import com.github.stkent.amplify.tracking.PromptInteractionEvent
import d6.PromptCriterion
import g6.PromptView
import h6.ReviewManager
import rating.Event

class PromptFlow(private val manager: ReviewManager, private val view: PromptView) {
    private var state: PromptFlowState? = null

    /** The rules allow a prompt: it starts by asking the user's opinion. */
    fun notifyCheckCriteria() {
        view.onPromptStarted()
        setFlowState(PromptFlowState.QUERYING_USER_OPINION)
    }

    fun setFlowState(state: PromptFlowState) {
        this.state = state
        when (state) {
            PromptFlowState.QUERYING_USER_OPINION -> view.showUserOpinionDialog()
            PromptFlowState.REQUESTING_POSITIVE_FEEDBACK -> view.showStoreRatingDialog()
            PromptFlowState.REQUESTING_CRITICAL_FEEDBACK -> view.showInAppFeedbackDialog()
        }
    }

    fun notifyEvent(event: Event) = manager.add(event)

    /** The answer to a feedback request: agreed, its collectors run; either way the prompt ends. */
    fun reportUserFeedbackAction(action: UserFeedbackAction) {
        val positive = when (state) {
            PromptFlowState.REQUESTING_POSITIVE_FEEDBACK -> true
            PromptFlowState.REQUESTING_CRITICAL_FEEDBACK -> false
            else -> return
        }
        if (action == UserFeedbackAction.AGREED) {
            notifyEvent(if (positive) PromptInteractionEvent.USER_GAVE_POSITIVE_FEEDBACK else PromptInteractionEvent.USER_GAVE_CRITICAL_FEEDBACK)
            collect(if (positive) manager.viewPresenters else manager.promptCriteria)
        } else {
            notifyEvent(if (positive) PromptInteractionEvent.USER_DECLINED_POSITIVE_FEEDBACK else PromptInteractionEvent.USER_DECLINED_CRITICAL_FEEDBACK)
        }
        state = null
        view.dismiss()
        view.onPromptCompleted()
    }

    /** The first collector that can collect the feedback does. */
    private fun collect(collectors: Array<PromptCriterion>?) {
        val activity = manager.currentActivity ?: return
        collectors?.firstOrNull { it.collect(activity) }
    }
}
