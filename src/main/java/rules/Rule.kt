/*
 * invoke is an operator, so a rule is called like a function, as rule().
 */
package rules

import actions.Action

/**
 * A check that Bouncer runs for an event: it returns the action to perform, or null when the rule
 * does not apply.
 */
interface Rule<A : Action> {
    suspend operator fun invoke(): A?
}
