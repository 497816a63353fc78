/*
 * Holds the arguments of one PageContent call and repeats that call when invoked with a Composer.
 * The stored changed flags get their lowest bit set and go through updateChangedFlags, and the
 * default bits are passed on as stored.
 */
package nl.fennotec.app.onboarding

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class OnboardingPageContent(
    private val page: OnboardingPage,
    private val modifier: Modifier,
    private val content: Function2<Composer?, Int, Unit>,
    private val changed: Int,
    private val defaultBits: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        it: Int,
    ) {
        PageContent(
            page = page,
            modifier = modifier,
            content = content,
            composer = composer,
            changed = updateChangedFlags(flags = changed or 1),
            default = defaultBits,
        )
    }
}
