package scenarios

import actions.Action
import events.Event
import rules.Rule

/**
 * Rules that Bouncer checks, in order, whenever [event] is emitted.
 */
open class Scenario<E : Event, A : Action>(
    val event: E,
    val rules: List<Rule<out A>>,
)
