/*
 * Function0 that returns the static NumberSerializer descriptor each time it is invoked.
 */
package app.serialization;

import functions.Function0;

public final class NumberValueProvider implements Function0 {
    @Override
    public final Object invoke() {
        return NumberSerializer.descriptor;
    }
}
