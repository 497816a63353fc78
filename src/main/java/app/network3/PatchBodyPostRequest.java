/*
 * Request whose body is built for PATCH while getMethod reports POST; the body is computed once,
 * in the constructor.
 */
package app.network3;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Represents a POST request whose JSON body is built for the PATCH method.
 */
public final class PatchBodyPostRequest implements Request {

    public final String url;
    public final String body;
    public final HashMap<String, String> headers;

    /**
     * The header map is kept as given, but the JSON body is turned into a String here, so later
     * edits to the JSONObject do not change what getBody returns.
     */
    public PatchBodyPostRequest(final String url, final HashMap<String, String> headers, final RequestBuilder requestBuilder,
                        final JSONObject body) {
        this.url = url;
        this.headers = headers;
        // buildBody is told the method is PATCH, which differs from the POST this request reports,
        // so the two steps must stay in step with any change of method.
        this.body = RequestBuilder.buildBody(requestBuilder, "PATCH", url, body);
    }

    @Override
    public String getMethod() {
        return "POST";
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
