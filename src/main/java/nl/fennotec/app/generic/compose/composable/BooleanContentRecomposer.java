/*
 * Re-runs SwitchAndProgressKt.LoadingIndicator with the enabled flag, modifier and flags captured
 * when the object was built.
 */
package nl.fennotec.app.generic.compose.composable;

public final class BooleanContentRecomposer implements oi.p_2 {
    public final boolean enabled;
    public final androidx.compose.ui.f_2 modifier;
    public final int changed;
    public final int changedDefault;

    public BooleanContentRecomposer(boolean enabled, androidx.compose.ui.f_2 modifier, int changed, int changedDefault) {
        this.enabled = enabled;
        this.modifier = modifier;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.i_2 nc = (androidx.compose.runtime.i_2) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set in the stored changed flags before they pass through a_2.o. The second
        // argument is only cast to Integer and unboxed, so a value of another type throws
        // ClassCastException.
        SwitchAndProgressKt.LoadingIndicator(this.enabled, this.modifier, nc, androidx.compose.foundation.a_2.o(this.changed | 1), this.changedDefault);
        return ei.q_2.a;
    }
}
