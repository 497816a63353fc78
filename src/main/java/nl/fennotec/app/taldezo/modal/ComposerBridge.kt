package nl.fennotec.app.taldezo.modal

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerCompanionNames
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ModifierCompanionNames
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.foundation.layout.LayoutElements
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNodeNames

// Bridge for this package's Compose code in its compiled (lowered) form: the minifier's short
// names of Composer members hand on to the real runtime API.

internal fun Composer.q(key: Int): Composer = startRestartGroup(key)
internal fun Composer.I(value: Any?): Boolean = changed(value)
internal fun Composer.l(value: Any?): Boolean = changedInstance(value)
internal fun Composer.t(): Boolean = skipping
internal fun Composer.w() = skipToGroupEnd()
internal fun Composer.Y(): ScopeUpdateScope? = endRestartGroup()
internal fun Composer.J(key: Int) = startReplaceableGroup(key)
/** end(isNode): closes a node (true) or a replaceable group (false). */
internal fun Composer.U(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()
internal fun Composer.g(): Any? = rememberedValue()
internal fun Composer.C(value: Any?) = updateRememberedValue(value)
@OptIn(InternalComposeApi::class)
internal fun <T> Composer.K(local: CompositionLocal<T>): T = consume(local)
internal fun Composer.s() = startReusableNode()
internal fun <T> Composer.u(factory: () -> T) = createNode(factory)
internal fun Composer.z() = useNode()
internal fun Composer.Q(): CompositionLocalMap = currentCompositionLocalMap
@OptIn(InternalComposeApi::class)
internal val Composer.P: Int get() = compoundKeyHash
internal val Composer.O: Boolean get() = inserting
internal val Composer.a: Applier<*> get() = applier

/** updateScope: how the composition restarts the scope. Write-only, as in the runtime. */
internal var ScopeUpdateScope.d: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException("The restart lambda of a scope can only be set")
    set(block) = updateScope(block)

internal val Composer.Companion.a_2 get() = ComposerCompanionNames
internal val Modifier.Companion.a_2 get() = ModifierCompanionNames

/** Stand-in for the UI's internal ComposeUiNode: its companion's node factory and setters. */
internal object ComposeUiNode {
    val Companion = ComposeUiNodeNames.INSTANCE
}

/** Stand-in for the internal LayoutWeightElement: RowScope.weight(weight, fill). */
internal fun LayoutWeightElement(weight: Float, fill: Boolean): Modifier = LayoutElements.layoutWeight(weight, fill)
