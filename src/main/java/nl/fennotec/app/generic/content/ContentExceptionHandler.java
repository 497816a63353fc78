/*
 * Registered under the CoroutineExceptionHandler key, so placing it in a coroutine context routes
 * uncaught exceptions to Logger.instance.
 */
package nl.fennotec.app.generic.content;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import logging.Logger;

/**
 * Logs any uncaught exception to [Logger]
 */
public final class ContentExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public ContentExceptionHandler() {
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable throwable) {
        Logger.Sink sink = Logger.instance;
        String message = throwable.getMessage();
        // A throwable without a message is logged with an empty string, so the sink always
        // receives a non-null message.
        if (message == null) {
            message = "";
        }
        sink.log(message, throwable);
    }
}
