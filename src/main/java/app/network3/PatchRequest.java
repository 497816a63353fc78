/*
 * PATCH request model whose body string is built once, in the constructor, from a JSON object.
 */
package app.network3;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Represents a simple PATCH request with a JSON body.
 */
public final class PatchRequest implements Request {

    public final String url;
    public final String body;
    public final HashMap<String, String> headers;

    /**
     * The header map is kept as given, but the body is converted to a String here, so later edits
     * to the JSONObject do not reach getBody.
     */
    public PatchRequest(final String url, final HashMap<String, String> headers, final RequestBuilder requestBuilder,
                        final JSONObject body) {
        this.url = url;
        this.headers = headers;
        // buildBody receives the same method name that getMethod reports, together with the URL,
        // so both stay in agreement.
        this.body = RequestBuilder.buildBody(requestBuilder, "PATCH", url, body);
    }

    @Override
    public String getMethod() {
        return "PATCH";
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public HashMap getHeaders() {
        return headers;
    }
}
