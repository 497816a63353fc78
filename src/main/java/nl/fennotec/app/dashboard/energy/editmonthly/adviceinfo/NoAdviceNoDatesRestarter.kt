package nl.fennotec.app.dashboard.energy.editmonthly.adviceinfo

import androidx.compose.foundation.a_2
import androidx.compose.foundation.layout.l_2
import androidx.compose.runtime.i_2

// Recomposes WithNoAdviceNoDatesTexts with the flags it was first called with.
class NoAdviceNoDatesRestarter(@JvmField val scope: l_2, @JvmField val changedFlags: Int) : (i_2, Int) -> Unit {
    override fun invoke(composer: i_2, changed: Int) {
        // Setting bit 1 makes the callee skip its skip check, so every restart redraws the texts.
        WithNoAdviceNoDatesTexts(scope, composer, a_2.o(changedFlags or 1))
    }
}
