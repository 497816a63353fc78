/*
 * A fun interface, so a lambda taking the subscriber can stand in for an implementation.
 */
package remoteconfig

import process.RolloutsSubscriber

/** Remote Config as other components reach it: they subscribe to its rollouts state. */
fun interface RemoteConfigInterop {
    fun registerRolloutsSubscriber(subscriber: RolloutsSubscriber)
}
