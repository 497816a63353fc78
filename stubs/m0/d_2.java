// Stand-in for an obfuscated class the app's minifier placed in package m0 (Compose UI's
// resources): painterResource as the app's compiled (lowered) Compose code calls it.
package m0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

public final class d_2 {
    private d_2() {
    }

    /** painterResource(id): the drawable as a Compose painter. */
    public static Painter a(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }
}
