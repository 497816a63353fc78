/*
 * Function that returns the value field of an EventRow. Any other argument type throws
 * ClassCastException, and null throws NullPointerException.
 */
package app.measurement;

import java.util.function.Function;

public final class ValueExtractor
        implements Function {
    @Override
    public final Object apply(Object object) {
        return ((EventRow) object).value;
    }
}
