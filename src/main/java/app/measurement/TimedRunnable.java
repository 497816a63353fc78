/*
 * Runnable that defers executor.execute to whichever thread runs it; the timestamp it passes is
 * the one fixed at construction, not the time it runs.
 */
package app.measurement;

public final class TimedRunnable implements Runnable {
    public final TimedExecutor executor;
    public final long timestamp;

    public TimedRunnable(TimedExecutor executor, long timestamp) {
        this.timestamp = timestamp;
        this.executor = executor;
    }

    @Override
    public final void run() {
        this.executor.execute(this.timestamp);
    }
}
