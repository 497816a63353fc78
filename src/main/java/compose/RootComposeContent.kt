/*
 * Makes a composable lambda usable where a Function2 of composer and changed flags is expected.
 * Each call either skips, or casts the lambda to that Function2 and passes it to KoinContent with
 * flags 0.
 */
package compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import lowered.*

/**
 * Root composable of an activity's content (setActivityContent), a fragment's ComposeView
 * (createComposeView) or a ComposeView's content (setComposeContent): the content wrapped in Koin
 * and Phrase by [KoinContent].
 */
class RootComposeContent(
    val content: @Composable () -> Unit
) :
    Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Nothing to recompose when the group is unchanged and may be skipped.
        if ((changed and 0xb) == 2 && composer.t()) {
            composer.w()
        } else {
            // At run time a composable lambda is a Function2 of composer and changed flags.
            @Suppress("UNCHECKED_CAST")
            KoinContent(content as Function2<Composer, Int, Unit>, composer, 0)
        }
    }
}

/**
 * The three aliases are one class, so changing RootComposeContent changes the activity, fragment
 * and view roots alike.
 */
typealias ActivityComposeContent = RootComposeContent

typealias FragmentComposeContent = RootComposeContent

typealias ViewComposeContent = RootComposeContent
