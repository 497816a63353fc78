/*
 * Runs one of three actions chosen by index on the untyped arg. Index 0 wraps a SimCardFragment in
 * a holder, and index 1 calls Messages.getApplicationForUpdate and returns Unit. Any other index
 * fetches a suggestion and returns r1_2.c of suggestionFlow.
 */
package nl.fennotec.app.dashboard.mobile.simcard

import androidx.compose.runtime.r1_2
import com.jalsanix.utility.utils.android.extensions.Messages
import nl.fennotec.app.generic.bouncer.UpdateActivity
import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.personaladvice.PersonalAdviceViewModel

internal class SimCardAction(val index: Int, val arg: Any?) : () -> Any? {
    /**
     * Each cast throws if arg is null or is not the type its index expects.
     */
    override fun invoke(): Any? = when (index) {
        0 -> {
            SimCardFragmentHolder(arg as SimCardFragment)
        }
        1 -> {
            val activity = arg as UpdateActivity
            Messages.getApplicationForUpdate(activity)
            Unit
        }
        else -> {
            val model = arg as PersonalAdviceViewModel
            model.fetchSuggestion(false)
            r1_2.c(model.suggestionFlow)
        }
    }
}
