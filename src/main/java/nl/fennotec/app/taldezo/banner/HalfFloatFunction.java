/*
 * Halves a boxed Float, so 8.0 gives 4.0.
 */
package nl.fennotec.app.taldezo.banner;

import functions.Action1;

public final class HalfFloatFunction implements Action1 {
    @Override
    public final Object invoke(Object obj) {
        return Float.valueOf(((Float) obj).floatValue() * 0.5f);
    }
}
