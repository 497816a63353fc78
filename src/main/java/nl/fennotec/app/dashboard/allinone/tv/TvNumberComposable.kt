/*
 * Stores a number, a modifier and the flag words so NumberCard can be composed again with exactly
 * those values when this is invoked.
 */
package nl.fennotec.app.dashboard.allinone.tv

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Restarts NumberCard with the arguments it was first composed with.
class TvNumberComposable(
    val number: String,
    val modifier: Modifier,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The ignored Int aside, this forces the rerun by setting the low flag bit before passing the
     * flags on.
     */
    override fun invoke(
        composer: Composer,
        force: Int,
    ) = NumberCard(
        number = number,
        modifier = modifier,
        composer = composer,
        changedFlags = updateChangedFlags(changedFlags or 1),
        defaultFlags = defaultFlags,
    )
}
