package com.jalsanix.utility.bouncer

import actions.Action
import cx.b_2
import events.Event
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.koin.dsl.koinApplication
import scenarios.Scenario

object Bouncer {
    val events = b_2()

    val koinApplication = koinApplication()

    val rules: bl.c_2<List<Scenario<Event, Action>>> = bl.b_2.a(emptyList())

    val lifecycleCallbacks by lazy {
        BouncerLifecycleCallbacks()
    }

    /**
     * Checks whether a rule in the given [scenario] emits an action for [event]. Once a rule emits
     * an action, no other rules will be checked. A rule that fails with an exception is reported
     * and skipped.
     */
    private suspend fun checkScenario(
        event: Event,
        scenario: Scenario<Event, Action>,
    ) {
        if (event != scenario.event) return

        // Rules are tried in list order; only the first non-null action runs.
        for (rule in scenario.rules) {
            val action = try {
                rule()
            } catch (throwable: Throwable) {
                tx.a_2.a.c(RuleCheckException(rule, event, throwable))
                null
            }

            if (action != null) {
                action()
                return
            }
        }
    }

    /**
     * Returns at once; checks run later, off the calling thread, and may finish in any order.
     */
    internal fun tryEmitEvent(event: Event) {
        @OptIn(DelicateCoroutinesApi::class)
        GlobalScope.launch {
            // coroutineScope waits for every scenario check, so one check throwing cancels the
            // others for this event.
            coroutineScope {
                // The rule list is read once per event; scenarios added later do not see an event
                // already being emitted.
                val checkScenarioJobs = rules.value.map { scenario ->
                    async(Dispatchers.Default) { checkScenario(event, scenario) }
                }

                checkScenarioJobs.awaitAll()
            }
        }
    }
}
