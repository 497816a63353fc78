/*
 * Replays ProgressBarKt.ProgressBarWithFill with twelve values captured when the object was built.
 * Each invoke copies the fields into locals and forwards them in constructor order, with the
 * composer taken from the first argument. Because every field is final, each replay draws with the
 * same value, max, colours, shape, stroke width and corner radius. Only the change flags are
 * adjusted.
 */
package nl.fennotec.app.generic.compose.composable;

public final class ProgressBarContent implements oi.p_2 {
    public final androidx.compose.ui.f_2 modifier;
    /**
     * Forwarded as is next to max; this class does not check either against the other or against
     * zero.
     */
    public final int value;
    public final int max;
    /**
     * The colours are kept as raw longs and passed through without being decoded.
     */
    public final long activeColor;
    public final androidx.compose.ui.graphics.g1_2 shape;
    public final long backgroundColor;
    public final long inactiveColor;
    public final long borderColor;
    public final float strokeWidth;
    public final float cornerRadius;
    /**
     * The change flags of the original call; bit 0 is set again before each replay.
     */
    public final int changed;
    /**
     * Forwarded unchanged as the last argument on every replay.
     */
    public final int changedDefault;

    public ProgressBarContent(androidx.compose.ui.f_2 modifier, int value, int max, long activeColor, androidx.compose.ui.graphics.g1_2 shape, long backgroundColor, long inactiveColor, long borderColor, float strokeWidth, float cornerRadius, int changed, int changedDefault) {
        this.modifier = modifier;
        this.value = value;
        this.max = max;
        this.activeColor = activeColor;
        this.shape = shape;
        this.backgroundColor = backgroundColor;
        this.inactiveColor = inactiveColor;
        this.borderColor = borderColor;
        this.strokeWidth = strokeWidth;
        this.cornerRadius = cornerRadius;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.ui.f_2 modifier = this.modifier;
        int value = this.value;
        int max = this.max;
        long activeColor = this.activeColor;
        androidx.compose.ui.graphics.g1_2 shape = this.shape;
        long backgroundColor = this.backgroundColor;
        long inactiveColor = this.inactiveColor;
        long borderColor = this.borderColor;
        float strokeWidth = this.strokeWidth;
        float cornerRadius = this.cornerRadius;
        int changedDefault = this.changedDefault;
        // The second argument is cast to Integer and then ignored, so any other type throws
        // ClassCastException.
        androidx.compose.runtime.i_2 nc = (androidx.compose.runtime.i_2) obj;
        ((Integer) obj2).intValue();
        // The argument order must match the callee's parameter list exactly, because several
        // neighbouring arguments share the types long or float.
        ProgressBarKt.ProgressBarWithFill(modifier, value, max, activeColor, shape, backgroundColor, inactiveColor, borderColor, strokeWidth, cornerRadius, nc, androidx.compose.foundation.a_2.o(this.changed | 1), changedDefault);
        return ei.q_2.a;
    }
}
