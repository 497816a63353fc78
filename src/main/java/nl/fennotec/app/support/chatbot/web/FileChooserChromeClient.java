/*
 * Routes a WebView's file-chooser requests to the onFileChooser function, handing it the WebView's
 * result callback; the chooser params are not read.
 */
package nl.fennotec.app.support.chatbot.web;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class FileChooserChromeClient extends WebChromeClient {
    public final Function1<ValueCallback<Uri[]>, Unit> onFileChooser;

    public FileChooserChromeClient(Function1<? super ValueCallback<Uri[]>, Unit> onFileChooser) {
        this.onFileChooser = (Function1<ValueCallback<Uri[]>, Unit>) (Function1) onFileChooser;
    }

    @Override // android.webkit.WebChromeClient
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        this.onFileChooser.invoke(valueCallback);
        // True tells the WebView the request is handled here, so whoever owns onFileChooser must
        // later pass the picked URIs, or null to cancel, to that callback.
        return true;
    }
}
