/*
 * A static wrapper around painterResource for callers that pass the Composer and change flags
 * themselves.
 */
package resources;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

/** Drawable resources for the app's Compose code in its compiled (lowered) form. */
public final class DrawableResources {
    /**
     * Not instantiable; call painter statically.
     */
    private DrawableResources() {
    }

    /** painterResource(id): a painter for the drawable (vector or bitmap). */
    public static Painter painter(int id, Composer composer, int changed) {
        // changed is handed through as given.
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }
}
