/*
 * Holds the static int constant ZERO, which is set to 0.
 */
package app.constants;

import java.util.concurrent.ConcurrentHashMap;

public final class Constants {
    public static final int ZERO;

    static {
        ZERO = 0;
        new ConcurrentHashMap<>();
    }
}
