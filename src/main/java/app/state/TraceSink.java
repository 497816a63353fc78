package app.state;

public class TraceSink {
    /**
     * Flag's constructor accepts only this subclass; instance is the shared copy.
     */
    public static final class NoopTraceSink extends TraceSink {
        public static final NoopTraceSink instance = new NoopTraceSink();

    }


}
