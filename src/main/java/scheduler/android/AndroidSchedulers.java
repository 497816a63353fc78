/*
 * Publishes one scheduler bound to the Android main looper, built through a nested holder class
 * during static initialization.
 */
package scheduler.android;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.internal.util.ExceptionHelper;

public final class AndroidSchedulers {
  /**
   * INSTANCE is created the first time MainHolder is touched, which happens when the static block
   * below reads it.
   */
  public static final class MainHolder {
    public static final HandlerScheduler INSTANCE = new HandlerScheduler(new Handler(Looper.getMainLooper()));
  }

  /**
   * A scheduler which executes actions on the main looper.
   */
  public static final HandlerScheduler MAIN;

  static {
    HandlerScheduler mainThread;
    try {
      mainThread = MainHolder.INSTANCE;
      if (mainThread == null) {
        throw new NullPointerException("Scheduler Callable returned null");
      }
    } catch (Throwable ex) {
      // Errors pass through as they are and other throwables come back as runtime exceptions, so
      // class initialization fails rather than leaving MAIN unset.
      throw ExceptionHelper.wrapOrThrow(ex);
    }
    MAIN = mainThread;
  }
}
