/*
 * Holds every argument of one BTProgressBar call so that the same bar can be emitted again with
 * identical inputs.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.runtime.i_2
import androidx.compose.ui.f_2
import app.melrero.model.MelreRoItemUIModel

// Calls the progress bar composable again with the captured arguments when its scope recomposes.
class MelreRoProgressBar(
    @JvmField val modifier: f_2,
    @JvmField val melreRo: MelreRoItemUIModel,
    @JvmField val color: Long,
    @JvmField val progress: Float,
    @JvmField val target: Float,
    @JvmField val changed: Int,
    @JvmField val defaults: Int
) : (i_2, Int) -> Unit {
    /**
     * force is ignored. changed is ORed with 1 before a_2.o, so changed 4 becomes 5, and defaults
     * is passed unchanged.
     */
    override fun invoke(composer: i_2, force: Int) {
        BTProgressBar(
            modifier,
            melreRo,
            color,
            progress,
            target,
            composer,
            androidx.compose.foundation.a_2.o(changed or 1),
            defaults
        )
    }
}
