/*
 * A no-argument callback that does nothing and returns Unit.
 */
package nl.fennotec.app.generic.compose.composable;

public final class EmptyAction implements oi.a_2 {
    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
