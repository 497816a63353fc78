/*
 * Holds every argument of a ProgressRow call so that the same call can be run again later as a
 * composable function taking a Composer. The Int passed to invoke is ignored, and the stored flags
 * are used instead.
 */
package nl.fennotec.app.generic.compose.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import bank.BankItemList

// lambda class
class ProgressBarLambda(
    val startTitle: String,
    val titleAlpha: Float,
    val progress: Float,
    val maxProgress: Float,
    val modifier: Modifier,
    val endTitle: String,
    val message: String,
    val extra: BankItemList,
    val flags: Int,
    val flags2: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, canary: Int) {
        // flags has its lowest bit set and then goes through updateChangedFlags, while flags2 is
        // passed on unchanged.
        ProgressRow(
            startTitle,
            titleAlpha,
            progress,
            maxProgress,
            modifier,
            endTitle,
            message,
            extra,
            composer,
            updateChangedFlags(flags or 1),
            flags2,
        )
    }
}
