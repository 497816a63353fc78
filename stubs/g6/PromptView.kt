// Stand-in for the Amplify prompt library (com.github.stkent.amplify), which no registry serves:
// the view that shows the prompt's dialogs (IPromptView).
package g6

interface PromptView {
    fun onPromptStarted()

    fun onPromptCompleted()

    fun showUserOpinionDialog()

    fun showStoreRatingDialog()

    fun showInAppFeedbackDialog()

    fun dismiss()
}
