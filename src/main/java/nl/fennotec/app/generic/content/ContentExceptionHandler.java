package nl.fennotec.app.generic.content;

import kotlin.coroutines.f_2;

import kotlinx.coroutines.w_2;

import logging.Logger;

/**
 * Logs any uncaught exception to [Logger]
 */
public final class ContentExceptionHandler extends kotlin.coroutines.a_2 implements w_2 {
    public ContentExceptionHandler() {
        // The handler registers under the coroutine exception handler key, so it only receives
        // exceptions that nothing else handled.
        super(w_2.a_2.a);
    }

    @Override
    public final void c1(f_2 context, Throwable throwable) {
        Logger.Sink sink = Logger.instance;
        String message = throwable.getMessage();
        // The logger gets an empty message when the throwable has none. The throwable itself is
        // always passed on.
        if (message == null) {
            message = "";
        }
        sink.log(message, throwable);
    }
}
