package app.state;

public class TraceSink {
    /**
     * Records the event that the given block describes; the base sink records nothing, so the block
     * is not run.
     */
    public void log(kotlin.jvm.functions.Function0<?> event) {
    }

    /**
     * Flag's constructor accepts only this subclass; instance is the shared copy.
     */
    public static final class NoopTraceSink extends TraceSink {
        public static final NoopTraceSink instance = new NoopTraceSink();

    }


}
