package compose

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

/**
 * The compose helpers of ComposeHelpers.kt, for callers that name them through the helper class
 * with the receiver as first argument.
 */
object ComposeHelpers {
    /** A [ComposeView] for [fragment] showing [content]; see [Fragment.createComposeView]. */
    fun createComposeView(fragment: Fragment, content: @Composable () -> Unit): ComposeView =
        fragment.createComposeView(content)

    /** Sets [content] as the root composable of [activity]; see [ComponentActivity.setActivityContent]. */
    fun setActivityContent(activity: ComponentActivity, content: @Composable () -> Unit) =
        activity.setActivityContent(content)

    /** Sets [content] as the root composable of [activity], in the app's root content (Koin, Phrase). */
    fun setThemedContent(activity: ComponentActivity, content: @Composable () -> Unit) =
        activity.setActivityContent(content)

    /** Sets a composable lambda of the compiled (lowered) code as the root composable of [activity]. */
    @Suppress("UNCHECKED_CAST")
    fun setActivityContent(activity: ComponentActivity, content: ComposableLambda) =
        activity.setActivityContent(content as @Composable () -> Unit)

    /** A [ComposeView] for [fragment] showing a composable lambda of the compiled (lowered) code. */
    @Suppress("UNCHECKED_CAST")
    fun composeView(fragment: Fragment, content: ComposableLambda): ComposeView =
        fragment.createComposeView(content as @Composable () -> Unit)

    /** [composeView] under the name the advice information fragment calls it by. */
    fun createComposeView(fragment: Fragment, content: ComposableLambda): ComposeView = composeView(fragment, content)
}
