/*
 * On click, reports a DECLINED feedback action to the prompt flow of the given presenter.
 */
package app.review

import android.view.View
import com.github.stkent.amplify.prompt.interfaces.IPromptPresenter.UserFeedbackAction

class DeclinedClickListener(
    val presenter: PromptPresenter
) : View.OnClickListener {
    override fun onClick(view: View) {
        presenter.flow.reportUserFeedbackAction(UserFeedbackAction.DECLINED)
    }
}
