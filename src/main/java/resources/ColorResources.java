/*
 * Static Java entry points that call Compose's colorResource with an explicit Composer and return
 * the colour as the packed long Compose uses.
 */
package resources;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.ColorResources_androidKt;

/** Colour resources for the app's Compose code in its compiled (lowered) form. */
public final class ColorResources {
    /**
     * Private constructor: the class holds only static methods.
     */
    private ColorResources() {
    }

    /** colorResource(id): the resource colour as a packed Compose colour value. */
    public static long color(int id, Composer composer) {
        // Passes 0 as the changed-flags argument.
        return ColorResources_androidKt.colorResource(id, composer, 0);
    }

    /** colorResource(id) under the name the advice information screen calls it by. */
    public static long colorResource(int id, Composer composer) {
        return color(id, composer);
    }
}
