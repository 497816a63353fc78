/*
 * Wraps a failure from a rule check as its cause, with a message naming the rule and event
 * classes.
 */
package com.jalsanix.utility.bouncer

import actions.Action
import events.Event
import rules.Rule

class RuleCheckException(
    rule: Rule<out Action>,
    event: Event,
    throwable: Throwable,
) : Exception(
    "Checking rule failed! Rule = ${rule::class.simpleName}, event = ${event::class.simpleName}",
    throwable,
)
