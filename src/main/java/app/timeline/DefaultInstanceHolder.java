/*
 * Provides a shared, fieldless instance through the static INSTANCE field.
 */
package app.timeline;

public final class DefaultInstanceHolder {
    public static final DefaultInstanceHolder INSTANCE = new DefaultInstanceHolder();
}
