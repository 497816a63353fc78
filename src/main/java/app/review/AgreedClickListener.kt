/*
 * On click, reports an AGREED feedback action to the prompt flow of the given presenter.
 */
package app.review

import android.view.View
import com.github.stkent.amplify.prompt.interfaces.IPromptPresenter.UserFeedbackAction

class AgreedClickListener(
    val presenter: PromptPresenter
) : View.OnClickListener {
    override fun onClick(view: View) {
        presenter.flow.reportUserFeedbackAction(UserFeedbackAction.AGREED)
    }
}
