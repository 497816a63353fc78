// Stand-in for the Compose runtime's updateChangedFlags, which the app's compiled (lowered)
// Compose code calls when a composable restarts itself. The runtime's function is internal to
// Kotlin callers; it is public on the JVM, where ChangedFlagsJvm hands the call on to it.
package androidx.compose.runtime

/** The changed flags of a restarting call, with "same" and "different" bits carried over. */
fun updateChangedFlags(flags: Int): Int = ChangedFlagsJvm.updateChangedFlags(flags)
