package nl.fennotec.app.generic.compose.composable;

/**
 * Invokes at most one action. second only serves as the fallback when first is null.
 */
public final class SequentialAction implements oi.a_2 {
    public final oi.a_2 first;
    public final oi.a_2 second;

    public SequentialAction(oi.a_2 first, oi.a_2 second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // Runs the first action, or the second one when the first is missing
        oi.a_2 first = this.first;
        if (first == null) {
            first = this.second;
        }
        // When both actions are null, nothing runs and Unit is still returned.
        if (first != null) {
            first.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
