/*
 * Function0 that returns the static NullSerializer descriptor each time it is invoked.
 */
package app.serialization;

import functions.Function0;

public final class NullValueProvider implements Function0 {
    @Override
    public final Object invoke() {
        return NullSerializer.descriptor;
    }
}
