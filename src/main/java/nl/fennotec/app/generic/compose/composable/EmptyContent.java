/*
 * Two-argument content block that draws nothing. It only lets the composer skip its group when the
 * flags allow it.
 */
package nl.fennotec.app.generic.compose.composable;

public final class EmptyContent implements oi.p_2 {
    public static final EmptyContent INSTANCE = new EmptyContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer nc = (androidx.compose.runtime.Composer) obj;
        int $changed = ((Number) obj2).intValue();
        // Mask 11 keeps bits 0, 1 and 3. For example, $changed = 2 gives 2 and may skip, while
        // $changed = 3 gives 3 and does not.
        if (($changed & 11) == 2 && nc.getSkipping()) {
            nc.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
