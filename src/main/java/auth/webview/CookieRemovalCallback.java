/*
 * Logs the boolean outcome reported when cookies are removed after a successful login.
 */
package auth.webview;

import android.webkit.ValueCallback;

import logging.Logger;

public final class CookieRemovalCallback implements ValueCallback<Boolean> {
    @Override
    public void onReceiveValue(Boolean b) {
        Logger.DEFAULT.info("Removing cookies after login succeeds result = " + b);
    }
}
