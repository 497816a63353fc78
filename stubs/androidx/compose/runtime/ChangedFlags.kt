// Stand-in for the Compose runtime's updateChangedFlags (internal to the runtime), which the app's
// compiled restart lambdas import: hands on to the runtime's own function (see foundation.a_2.o).
package androidx.compose.runtime

fun updateChangedFlags(flags: Int): Int = androidx.compose.foundation.a_2.o(flags)
