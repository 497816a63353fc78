// Stand-in for the Amplify prompt library (com.github.stkent.amplify), which no registry serves:
// the prompt's answers and the steps of its flow.
package com.github.stkent.amplify.prompt.interfaces

interface IPromptPresenter {
    enum class UserFeedbackAction { AGREED, DECLINED }

    enum class PromptFlowState { QUERYING_USER_OPINION, REQUESTING_POSITIVE_FEEDBACK, REQUESTING_CRITICAL_FEEDBACK }
}
