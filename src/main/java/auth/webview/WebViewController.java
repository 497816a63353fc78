package auth.webview;

/**
 * Operations a host must provide to drive a login web view.
 */
public interface WebViewController {

    void loadUrl(String url);

    void reloadPage();

    void onLoginSucceeded();

    void goBack();
}
