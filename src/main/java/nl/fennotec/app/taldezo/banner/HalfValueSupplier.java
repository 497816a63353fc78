package nl.fennotec.app.taldezo.banner;

import functions.Function0;

/**
 * Returns half of the stored float on each call, so 3 gives 1.5.
 */
public final class HalfValueSupplier implements Function0 {
    public final float value;

    public HalfValueSupplier(float value) {
        this.value = value;
    }

    @Override
    public final Object invoke() {
        return Float.valueOf(value / 2);
    }
}
