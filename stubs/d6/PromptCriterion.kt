// Stand-in for the Amplify prompt library (com.github.stkent.amplify), which no registry serves:
// a feedback collector (IFeedbackCollector): what happens when the user agrees to give feedback.
// Answers whether it could collect it.
package d6

import android.app.Activity

interface PromptCriterion {
    fun collect(activity: Activity): Boolean
}
