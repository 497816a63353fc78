/*
 * Function0 that returns the static ObjectSerializer descriptor each time it is invoked.
 */
package app.serialization;

import functions.Function0;

public final class ObjectValueProvider implements Function0 {
    @Override
    public final Object invoke() {
        return ObjectSerializer.descriptor;
    }
}
