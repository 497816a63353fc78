/*
 * Draws a progress indicator tinted with R.color.silver and registers a replay object so the same
 * call can run again. The call works out dirty flags from $changed and $default, then either skips
 * or draws. It always finishes by handing a ProgressIndicatorRecomposer to the object Y() returns.
 */
package nl.fennotec.app.generic.compose.composable;

import androidx.compose.material.ProgressIndicatorKt;

import nl.fennotec.app.R;

public final class ProgressIndicatorKt2 {

    public static final void SilverProgressIndicator(
            androidx.compose.ui.f_2 modifier,
            androidx.compose.runtime.i_2 composer,
            int $changed,
            int $default) {
        androidx.compose.runtime.l_2 startRestartGroup = composer.q(66774478);
        int $default2 = $default & 1;
        int $dirty;
        if ($default2 != 0) {
            // With bit 0 of $default set, the caller's modifier is treated as defaulted. For
            // example, $changed = 0 gives $dirty = 6, and 6 & 11 = 2, so the call can still skip.
            $dirty = $changed | 6;
        } else if (($changed & 14) == 0) {
            // Only when the modifier bits (mask 14) are unset does the result of I(modifier)
            // choose 4 or 2.
            $dirty = (startRestartGroup.I(modifier) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // Skip drawing when nothing changed and the composer allows skipping
        if (($dirty & 11) == 2 && startRestartGroup.t()) {
            startRestartGroup.w();
        } else {
            if ($default2 != 0) {
                // The default modifier replaces the argument only on the drawing path; on a skip
                // the original value is kept.
                modifier = androidx.compose.ui.f_2.a_2.b;
            }
            // Only the modifier bits of $dirty (mask 14) are passed on, together with 28.
            ProgressIndicatorKt.a(modifier, m0.b_2.a(R.color.silver, startRestartGroup), 0.0f, 0L, 0, startRestartGroup, $dirty & 14, 28);
        }
        androidx.compose.runtime.z1_2 end = startRestartGroup.Y();
        if (end != null) {
            // The replay keeps the original $changed and $default, not $dirty, so it works out its
            // flags afresh. No replay is registered when Y() returns null.
            end.d = new ProgressIndicatorRecomposer(modifier, $changed, $default);
        }
    }
}
