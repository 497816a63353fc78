package compose

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.fragment.app.Fragment
import org.koin.androidx.compose.KoinComposeLowered

// Bridge for this package's Compose code in its compiled (lowered) form: the minifier's short
// names of Composer and ScopeUpdateScope members hand on to the real runtime API, and the
// library composables it calls with an explicit composer go through their lowered JVM methods.

/** startRestartGroup: opens the restart group of a composable function. */
internal fun Composer.q(key: Int): Composer = startRestartGroup(key)

/** changedInstance: whether a lambda parameter differs from the one stored last time. */
internal fun Composer.l(value: Any?): Boolean = changedInstance(value)

/** skipping: whether this group may be skipped. */
internal fun Composer.t(): Boolean = skipping

/** skipToGroupEnd: reuses what the group composed last time. */
internal fun Composer.w() = skipToGroupEnd()

/** endRestartGroup: closes the restart group; null when the scope can not be invalidated. */
internal fun Composer.Y(): ScopeUpdateScope? = endRestartGroup()

/** updateScope: how the composition restarts the scope. Write-only, as in the runtime. */
internal var ScopeUpdateScope.d: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException("The restart lambda of a scope can only be set")
    set(block) = updateScope(block)

/** requireContext under the minifier's name. */
internal fun Fragment.s0(): Context = requireContext()

/** The runtime's ComposableLambdaImpl(key, tracked, block), as a composable lambda. */
@Suppress("UNCHECKED_CAST")
internal fun ComposableLambdaImpl(key: Int, block: Any, tracked: Boolean): @Composable () -> Unit =
    composableLambdaInstance(key, tracked, block) as @Composable () -> Unit

/** Koin's KoinAndroidContext called in lowered form. */
internal fun KoinAndroidContext(content: (Composer, Int) -> Unit, composer: Composer, changed: Int) =
    KoinComposeLowered.koinAndroidContext(content, composer, changed)
