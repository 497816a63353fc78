// Stand-in for the Amplify prompt library (com.github.stkent.amplify), which no registry serves:
// a rule on one tracked event (IEventBasedRule). [isEnabled]: whether it allows the prompt while
// the event has never happened; [matches]: whether it allows it given the event's tracked value.
package rating

interface Rule {
    fun isEnabled(): Boolean

    fun matches(value: Any?): Boolean

    fun getDescription(): String
}
