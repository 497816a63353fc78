/*
 * Function0 that returns the static BooleanSerializer descriptor each time it is invoked.
 */
package app.serialization;

import functions.Function0;

public final class BooleanValueProvider implements Function0 {
    @Override
    public final Object invoke() {
        return BooleanSerializer.descriptor;
    }
}
