// Stand-in for the Amplify prompt library (com.github.stkent.amplify), which no registry serves:
// a count rule (MinimumCountRule): the prompt waits until the dashboard has been opened
// [MINIMUM_COUNT] times.
package k6

import rating.Rule

class DashboardOpenedListener : Rule {
    override fun isEnabled(): Boolean = false

    override fun matches(value: Any?): Boolean = (value as Number).toInt() >= MINIMUM_COUNT

    override fun getDescription(): String = "MinimumCountRule with a minimum count of $MINIMUM_COUNT."

    private companion object {
        const val MINIMUM_COUNT = 3
    }
}
