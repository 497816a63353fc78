// Bridge for the app's Compose code in its compiled (lowered) form: the minifier's short names of
// the Composer's members (the same in every package of the app) as extensions that hand on to the
// runtime's real members. A lowered file reaches them with one import line, `import lowered.*`.
package lowered

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope

/** changed: whether [value] differs from the one stored last time. */
fun Composer.I(value: Any?): Boolean = changed(value)

/** changedInstance: whether a lambda parameter differs from the one stored last time. */
fun Composer.l(value: Any?): Boolean = changedInstance(value)

/** skipping: whether this group may be skipped. */
fun Composer.t(): Boolean = skipping

/** skipToGroupEnd: reuses what the group composed last time. */
fun Composer.w() = skipToGroupEnd()

/** startRestartGroup: opens the restart group of a composable function. */
fun Composer.q(key: Int): Composer = startRestartGroup(key)

/** endRestartGroup: closes the restart group; null when the scope can not be invalidated. */
fun Composer.Y(): ScopeUpdateScope? = endRestartGroup()

/** startReplaceableGroup: opens the group of one branch. */
@Suppress("DEPRECATION")
fun Composer.J(key: Int) = startReplaceableGroup(key)

/** endReplaceableGroup: closes the group of a branch. */
@Suppress("DEPRECATION")
fun Composer.B() = endReplaceableGroup()

/** rememberedValue: the value this slot remembered, or Composer.Empty. */
fun Composer.g(): Any? = rememberedValue()

/** updateRememberedValue: remembers [value] in this slot. */
fun Composer.C(value: Any?) = updateRememberedValue(value)
