// Stand-in bridge for ScaffoldKt (a facade class Kotlin does not see) as the app's compiled
// (lowered) Compose code calls it; a typealias of that name points here.
package androidx.compose.material

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LoweredCalls
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

typealias ScaffoldKt = ScaffoldLowered

/**
 * A composable lambda of the lowered code as a composable function type of one parameter: an
 * unchecked cast, as a cast to that type checks the lambda's arity, and the runtime's composable
 * lambdas give theirs as that of a (Composer, Int) function.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> composable(lambda: Any): T = lambda as T

object ScaffoldLowered {
    /**
     * Scaffold(modifier, scaffoldState, topBar, bottomBar, snackbarHost, floatingActionButton, ...,
     * backgroundColor, contentColor, content): the slots are composable lambdas of the lowered code,
     * colours packed. Bit 1 shl n of [defaults] leaves parameter n at Scaffold's default; the
     * drawer and the floating action button's position and docking stay at their defaults.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun a(
        modifier: Modifier?, scaffoldState: ScaffoldState?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?,
        floatingActionButton: Any?, floatingActionButtonPosition: Int, isFloatingActionButtonDocked: Boolean,
        drawerContent: Any?, drawerGesturesEnabled: Boolean, drawerShape: Shape?, drawerElevation: Float,
        drawerBackgroundColor: Long, drawerContentColor: Long, drawerScrimColor: Long, backgroundColor: Long,
        contentColor: Long, content: Any, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = LoweredCalls.compose(composer) {
        fun slot(lambda: Any?, bit: Int): @Composable () -> Unit =
            if (defaults and (1 shl bit) != 0 || lambda == null) ({}) else lambda as @Composable () -> Unit
        val background = if (defaults and (1 shl 15) != 0) MaterialTheme.colors.background else Color(backgroundColor.toULong())
        // Ignores changed and changed1, which Compose's own Scaffold uses to decide skipping; the
        // lambda here runs with flags 0.
        Scaffold(
            modifier = if (defaults and 1 != 0 || modifier == null) Modifier else modifier,
            scaffoldState = if (defaults and 2 != 0 || scaffoldState == null) rememberScaffoldState() else scaffoldState,
            topBar = slot(topBar, 2),
            bottomBar = slot(bottomBar, 3),
            snackbarHost = if (defaults and 16 != 0 || snackbarHost == null) ({ SnackbarHost(it) })
                else composable(snackbarHost),
            floatingActionButton = slot(floatingActionButton, 5),
            backgroundColor = background,
            contentColor = if (defaults and (1 shl 16) != 0) contentColorFor(background) else Color(contentColor.toULong()),
            content = composable(content),
        )
    }
}
