package app.network3;

import com.lorrovia.sdk.ubform.utils.ext.ExtensionFlowKt$executeRequest$1$Callback;

/**
 * Sends a Request and reports the outcome through the callback.
 */
public interface RequestSender {

    /**
     * Executes the given request.
     * @param request the request model
     */
    void execute(final Request request, final ExtensionFlowKt$executeRequest$1$Callback responseListener);
}
