package scenario

import actions.Action
import events.Event
import rules.Rule
import scenarios.Scenario

/**
 * A scenario made of a single rule, checked when [event] is emitted.
 */
class ScenarioRule(
    event: Event,
    rule: Rule<out Action>,
) : Scenario<Event, Action>(event, listOf(rule))
