package events

import android.app.Activity
import kotlin.reflect.KClass

/** Emitted by Bouncer when an activity of [activity] is created. */
data class ActivityCreatedEvent(val activity: KClass<out Activity>) : Event

/** Emitted by Bouncer on every start of an activity of [activity]. */
data class ActivityStartedEvent(val activity: KClass<out Activity>) : Event

/** Emitted by Bouncer when an activity starts while no other activity was started. */
object FirstActivityStarted : Event
