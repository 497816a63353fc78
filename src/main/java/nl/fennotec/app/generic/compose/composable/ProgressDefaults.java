/*
 * Exposes one size value, gs.l_2.g, under two field names.
 */
package nl.fennotec.app.generic.compose.composable;

public final class ProgressDefaults {
    public static final float defaultSize;
    public static final float size = gs.l_2.g;

    static {
        // The initialiser of size runs before this block, so defaultSize always equals size.
        defaultSize = ProgressDefaults.size;
    }
}
