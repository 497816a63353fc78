// Stand-in for an obfuscated class the app's minifier placed in package m0 (Compose UI's
// resources): colorResource as the app's compiled (lowered) Compose code calls it.
package m0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.ColorResources_androidKt;

public final class b_2 {
    private b_2() {
    }

    /** colorResource(id): the resource colour as a packed Compose colour value. */
    public static long a(int id, Composer composer) {
        return ColorResources_androidKt.colorResource(id, composer, 0);
    }
}
