// Stand-in for OkHttp's obfuscated Response (okhttp3.Response, served): holds the real response.
package okhttp3;

public final class y_2 {
    public final Response response;

    public y_2(Response response) {
        this.response = response;
    }
}
