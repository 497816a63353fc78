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

/** changed(Boolean): whether a boolean parameter differs from the one stored last time. */
fun Composer.c(value: Boolean): Boolean = changed(value)

/** end(isNode): closes a node (true) or a replaceable group (false). */
@Suppress("DEPRECATION")
fun Composer.U(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()

/** startReusableNode: opens the group of a layout node. */
fun Composer.s() = startReusableNode()

/** createNode: makes the node of the group being inserted. */
fun <T> Composer.u(factory: () -> T) = createNode(factory)

/** useNode: reuses the node of the group. */
fun Composer.z() = useNode()

/** currentCompositionLocalMap: the composition locals where the node is emitted. */
fun Composer.Q(): androidx.compose.runtime.CompositionLocalMap = currentCompositionLocalMap

/** compoundKeyHash: the hash of the group's position in the composition. */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
val Composer.P: Int get() = compoundKeyHash

/** inserting: whether the group is being inserted (composed the first time). */
val Composer.O: Boolean get() = inserting

/** applier: what applies the composition's changes to its node tree. */
val Composer.a: androidx.compose.runtime.Applier<*> get() = applier

/**
 * updateScope: how the composition restarts the scope, a (Composer, Int) function (the Java restart
 * lambdas are raw Function2s). Write-only, as in the runtime.
 */
@Suppress("UNCHECKED_CAST")
var ScopeUpdateScope.d: Function2<*, *, *>
    get() = throw UnsupportedOperationException("The restart lambda of a scope can only be set")
    set(block) = updateScope(block as (Composer, Int) -> Unit)

/** Composer's companion under the minifier's name (`i_2.a_2.a` is Composer.Empty). */
val Composer.Companion.a_2 get() = androidx.compose.runtime.ComposerCompanionNames

/** Modifier's companion under the minifier's name (`f_2.a_2.b` is the empty Modifier). */
val androidx.compose.ui.Modifier.Companion.a_2 get() = androidx.compose.runtime.ModifierCompanionNames

/**
 * Stand-in for the UI's ComposeUiNode (internal to Kotlin callers): the type of the layout nodes
 * that the lowered code emits, and its companion's node factory and property setters.
 */
interface ComposeUiNode {
    companion object Companion {
        private val names = androidx.compose.ui.node.ComposeUiNodeNames.INSTANCE

        /** Constructor: makes a new layout node. */
        @Suppress("UNCHECKED_CAST")
        val b: () -> ComposeUiNode = names.b as () -> ComposeUiNode
        /** SetModifier. */
        val c = names.c
        /** SetResolvedCompositionLocals. */
        val d = names.d
        /** SetMeasurePolicy. */
        val e = names.e
        /** SetCompositeKeyHash. */
        val f = names.f
    }
}

/**
 * TextStyle.copy as the lowered code calls it: bit 1 of [defaults] clear means [color] (packed)
 * replaces the colour of [style] (the Default style when null); the other values stay as in it.
 */
@Suppress("UNUSED_PARAMETER")
fun androidx.compose.ui.text.TextStyle.Companion.a(
    defaults: Int, color: Long, fontSize: Long, letterSpacing: Long, background: Long, fontWeight: Any?,
    style: androidx.compose.ui.text.TextStyle?, extra7: Any?, extra8: Any?, extra9: Any?, extra10: Any?, extra11: Any?,
): androidx.compose.ui.text.TextStyle {
    val base = style ?: androidx.compose.ui.text.TextStyle.Default
    // Only bit 1 of [defaults] is read: this stub ignores fontSize, letterSpacing, background,
    // fontWeight and the extra arguments, whereas Compose's TextStyle.copy applies every value it
    // is given.
    return if (defaults and 1 != 0) base else base.copy(color = androidx.compose.ui.graphics.Color(color.toULong()))
}
