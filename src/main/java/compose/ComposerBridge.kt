package compose

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.fragment.app.Fragment
import org.koin.androidx.compose.KoinComposeLowered

// Bridge for this package's Compose code in its compiled (lowered) form: what only this package
// calls (the Composer's short names are in stubs/lowered); the library composables it calls with
// an explicit composer go through their lowered JVM methods.

/** requireContext under the minifier's name. */
internal fun Fragment.s0(): Context = requireContext()

/** The runtime's ComposableLambdaImpl(key, tracked, block), as a composable lambda. */
@Suppress("UNCHECKED_CAST")
internal fun ComposableLambdaImpl(key: Int, block: Any, tracked: Boolean): @Composable () -> Unit =
    composableLambdaInstance(key, tracked, block) as @Composable () -> Unit

/** Koin's KoinAndroidContext called in lowered form. */
internal fun KoinAndroidContext(content: (Composer, Int) -> Unit, composer: Composer, changed: Int) =
    KoinComposeLowered.koinAndroidContext(content, composer, changed)
