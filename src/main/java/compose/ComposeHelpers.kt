/*
 * Supplies Compose entry points. KoinContent nests the content inside KoinAndroidContext, then
 * inside a call to a with the content wrapped by PhraseContent. The three extension functions pass
 * content to a new Fragment ComposeView, an existing ComposeView or a ComponentActivity, each
 * through ComposableLambdaImpl and a wrapper class for that host. KoinContent stores a
 * ContentWrapper of its arguments, and ContentWrapper calls KoinContent back.
 */
package compose

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.l0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import lowered.*
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.ixmevel.android.sdk.a
import org.koin.androidx.compose.KoinAndroidContext

/**
 * Wraps the content in Koin and Phrase.
 */
fun KoinContent(
    content: Function2<Composer, Int, Unit>,
    composer: Composer,
    changed: Int
) {
    val restartComposer = composer.q(1144857248)
    // Only when changed and 0xe is zero does dirty OR in 4 or 2, picked by
    // restartComposer.l(content); for example, changed 0 with l returning false gives dirty 2.
    val dirty =
        if ((changed and 0xe) == 0) (if (restartComposer.l(content)) 4 else 2) or changed else changed
    // The w branch needs dirty and 0xb to equal exactly 2 and t() to return true; in every other
    // case the Koin wrapper is built.
    if ((dirty and 0xb) == 2 && restartComposer.t()) {
        restartComposer.w()
    } else {
        KoinAndroidContext(
            androidx.compose.runtime.internal.a_2.c(
                -395248042,
                { innerComposer: Composer, innerChanged: Int ->
                    if ((innerChanged and 0xb) == 2 && innerComposer.t()) {
                        innerComposer.w()
                    } else {
                        a(
                            false,
                            androidx.compose.runtime.internal.a_2.c(1823588637, PhraseContent(content), innerComposer),
                            innerComposer,
                            48,
                            1
                        )
                    }
                },
                restartComposer
            ),
            restartComposer,
            6
        )
    }
    // Lets the composition restart this group with the same arguments
    restartComposer.Y()?.d = ContentWrapper(changed, content)
}

val cachedContent = l0_2(Typography.defaultStyle, 16351)

/**
 * Generic function to create a [ComposeView] for the given content.
 */
fun Fragment.createComposeView(content: @Composable () -> Unit): ComposeView =
    s0().run {
        // Inside run, this is the value returned by s0(), so the view is built on that value
        // rather than on the Fragment.
        ComposeView(this).apply {
            setContent(ComposableLambdaImpl(-740653701, FragmentComposeContent(content), true))
        }
    }

/**
 * Generic function to set the content of the [ComposeView].
 */
fun ComposeView.setComposeContent(content: @Composable () -> Unit) {
    setContent(ComposableLambdaImpl(-1466914087, ViewComposeContent(content), true))
}

/**
 * Generic function to set the content of the [ComponentActivity].
 */
fun ComponentActivity.setActivityContent(content: @Composable () -> Unit) {
    setContent(null, ComposableLambdaImpl(652271572, ActivityComposeContent(content), true))
}
