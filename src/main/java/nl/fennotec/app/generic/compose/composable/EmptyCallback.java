/*
 * A no-argument callback with no effect; each invoke just returns Unit.
 */
package nl.fennotec.app.generic.compose.composable;

public final class EmptyCallback implements oi.a_2 {
    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
