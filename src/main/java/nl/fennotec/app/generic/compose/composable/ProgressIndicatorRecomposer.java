/*
 * Replays ProgressIndicatorKt2.SilverProgressIndicator with the modifier and flags stored from the
 * call that created it. SilverProgressIndicator builds one of these after each run, so each replay
 * registers the next one.
 */
package nl.fennotec.app.generic.compose.composable;

public final class ProgressIndicatorRecomposer implements oi.p_2 {
    public final androidx.compose.ui.f_2 modifier;
    public final int changed;
    public final int changedDefault;

    public ProgressIndicatorRecomposer(androidx.compose.ui.f_2 modifier, int changed, int changedDefault) {
        this.modifier = modifier;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.i_2 nc = (androidx.compose.runtime.i_2) obj;
        ((Integer) obj2).intValue();
        // Setting bit 0 of changed before it passes through a_2.o stops the replay from skipping
        // on the same flags. changedDefault is passed unchanged, so a defaulted modifier is
        // replaced again.
        ProgressIndicatorKt2.SilverProgressIndicator(this.modifier, nc, androidx.compose.foundation.a_2.o(this.changed | 1), this.changedDefault);
        return ei.q_2.a;
    }
}
