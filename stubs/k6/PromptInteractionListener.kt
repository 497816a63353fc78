// Stand-in for the Amplify prompt library (com.github.stkent.amplify), which no registry serves:
// a count rule (MaximumCountRule): once the event happened (the user gave positive feedback) the
// prompt is not shown again.
package k6

import rating.Rule

class PromptInteractionListener : Rule {
    override fun isEnabled(): Boolean = true

    override fun matches(value: Any?): Boolean = (value as Number).toInt() < 1

    override fun getDescription(): String = "MaximumCountRule with a maximum count of 0."
}
