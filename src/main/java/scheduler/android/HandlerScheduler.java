/*
 * Adapts an Android Handler to the task-scheduling framework so that tasks run on that handler's
 * thread. scheduleDirect posts a ScheduledRunnable straight to the handler. A worker posts each
 * ScheduledRunnable as a message tagged with the worker itself, so one dispose call can drop all
 * of that worker's pending tasks. Each ScheduledRunnable sends task exceptions to ErrorHooks and
 * cancels by removing itself from the handler queue.
 */
package scheduler.android;

import android.os.Handler;
import android.os.Message;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.TimeUnit;

import disposal.Cancellable;

import plugins.ErrorHooks;

import rx.TaskScheduler;

public final class HandlerScheduler extends TaskScheduler {
  public final Handler handler;

  public HandlerScheduler(Handler handler) {
    this.handler = handler;
  }

  @Override
  public final TaskScheduler.Worker createWorker() {
    // Each call returns a separate worker with its own disposed flag; all of them share one
    // handler.
    return new HandlerWorker(handler);
  }

  @Override
  public final Cancellable scheduleDirect(Runnable run, TimeUnit unit) {
    if (run == null) {
      throw new NullPointerException("run == null");
    }
    if (unit == null) {
      throw new NullPointerException("unit == null");
    }


    ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
    // unit.toMillis(0) is 0 for every unit, so the task is queued with no delay and runs when the
    // looper reaches it.
    handler.postDelayed(scheduled, unit.toMillis(0));

    // Returned so that the caller can cancel the task while it is still queued.
    return scheduled;
  }

  public static final class HandlerWorker extends TaskScheduler.Worker {
    public final Handler handler;
    /**
     * Volatile because dispose may run on a different thread from schedule.
     */
    public volatile boolean disposed;

    public HandlerWorker(Handler handler) {
      this.handler = handler;
    }

    @Override
    public final Cancellable schedule(Runnable run, TimeUnit unit) {
      if (run == null) {
        throw new NullPointerException("run == null");
      }
      if (unit == null) {
        throw new NullPointerException("unit == null");
      }

      // Skips posting after disposal and hands back a handle that does nothing.
      if (disposed) {
        return EmptyDisposable.INSTANCE;
      }

      ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

      Message message = Message.obtain(handler, scheduled);
      message.obj = this; // Used as token for batch disposal of this worker's runnables.

      // The message carries the worker token, which makes it removable by dispose; a plain post
      // would not be removable that way.
      handler.sendMessageDelayed(message, unit.toMillis(0));

      // Re-check disposed state for removing in case we were racing a call to dispose().
      if (disposed) {
        // Removes the runnable only if it is still pending; a task the looper has already started
        // cannot be stopped.
        handler.removeCallbacks(scheduled);
        return EmptyDisposable.INSTANCE;
      }

      return scheduled;
    }

    @Override
    public final void dispose() {
      disposed = true;
      // Sets the flag before removing messages, so a concurrent schedule that posts afterwards
      // sees disposed on its re-check and removes its own runnable.
      handler.removeCallbacksAndMessages(this /* token */);
    }

    @Override
    public final boolean isDisposed() {
      return disposed;
    }
  }

  /**
   * Wraps a task so that it can be cancelled through the handler and its failures are contained.
   */
  public static final class ScheduledRunnable implements Runnable, Cancellable {
    public final Handler handler;
    public final Runnable runnable;
    public volatile boolean disposed; // Tracked solely for isDisposed().

    public ScheduledRunnable(Handler handler, Runnable runnable) {
      this.handler = handler;
      this.runnable = runnable;
    }

    @Override
    public final void run() {
      try {
        runnable.run();
      } catch (Throwable t) {
        // Task exceptions are passed to ErrorHooks instead of escaping run() directly.
        ErrorHooks.onError(t);
      }
    }

    @Override
    public final void dispose() {
      disposed = true;
      // Has no effect once the task has run, apart from setting the flag.
      handler.removeCallbacks(this);
    }

    @Override
    public final boolean isDisposed() {
      return disposed;
    }
  }
}
