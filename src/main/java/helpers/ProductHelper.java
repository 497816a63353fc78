/*
 * Maps a nullable float onto a view's alpha for layouts.
 */
package helpers;

import android.view.View;

/**
 * Binding adapter for the float variables of the offer layouts (card progress, container alpha):
 * the value is the view's opacity, from 0 (transparent) to 1 (opaque).
 */
public final class ProductHelper {
    /**
     * Private constructor: only the static method is used.
     */
    private ProductHelper() {
    }

    /** A value that is not set yet (null) leaves the view fully opaque. */
    public static void setFloat(View view, Float value) {
        // A value such as 0.5 makes the view half transparent.
        view.setAlpha(value == null ? 1f : value);
    }
}
