/*
 * Holds an int flag b that reads as true whenever it is nonzero, and exposes flagUpdater so
 * callers can change b atomically; toString prints that truth value.
 */
package app.state;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class Flag {
    public final TraceSink owner;
    // Looked up by name through flagUpdater.
    public volatile int b;

    public Flag(TraceSink.NoopTraceSink owner) {
        this.owner = owner;
        b = 0;

    }
    @Override
    public final String toString() {
        return String.valueOf(b != 0);
    }
    public static final AtomicIntegerFieldUpdater<Flag> flagUpdater =
            AtomicIntegerFieldUpdater.newUpdater(Flag.class, "b");
}
