/*
 * Three-argument content block that draws nothing. It reads the composer from the second argument
 * and the flags from the third, and ignores the first.
 */
package nl.fennotec.app.generic.compose.composable;

public final class SkippableEmptyContent implements oi.q_2 {
    public static final SkippableEmptyContent INSTANCE = new SkippableEmptyContent();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.runtime.Composer nc = (androidx.compose.runtime.Composer) obj2;
        int $changed = ((Number) obj3).intValue();
        // Mask 81 keeps bits 0, 4 and 6, and skipping needs exactly bit 4. For example, 16 may
        // skip, while 17 or 80 does not.
        if (($changed & 81) == 16 && nc.getSkipping()) {
            nc.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
