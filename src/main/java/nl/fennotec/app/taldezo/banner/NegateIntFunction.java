package nl.fennotec.app.taldezo.banner;

import functions.Action1;

/**
 * Negates a boxed Integer; Integer.MIN_VALUE overflows and stays unchanged.
 */
public final class NegateIntFunction implements Action1 {
    @Override
    public final Object invoke(Object obj) {
        return Integer.valueOf(-((Integer) obj).intValue());
    }
}
