/*
 * Turns activity lifecycle callbacks into Bouncer events: each creation and start emits an event
 * carrying the activity class, and a count of started, unstopped activities decides when
 * FirstActivityStarted fires.
 */
package com.jalsanix.utility.bouncer

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.atomic.AtomicInteger
import events.ActivityCreatedEvent
import events.ActivityStartedEvent
import events.FirstActivityStarted

class BouncerLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    private val activeActivityCount = AtomicInteger(0)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Bouncer.tryEmitEvent(ActivityCreatedEvent(activity::class))
    }

    override fun onActivityStarted(activity: Activity) {
        Bouncer.tryEmitEvent(ActivityStartedEvent(activity::class))

        // getAndIncrement returns the prior count, so only a start seen at count 0 emits
        // FirstActivityStarted, leaving the count at 1.
        val counter = activeActivityCount.getAndIncrement()
        if (counter == 0) {
            // This is the first activity to be started.
            Bouncer.tryEmitEvent(FirstActivityStarted)
        }
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        // Pairs with the start increment; once every started activity stops, the next start emits
        // FirstActivityStarted again.
        activeActivityCount.getAndDecrement()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
