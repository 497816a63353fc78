/*
 * GET request model holding a URL and a header map; it carries no body.
 */
package app.network3;

import java.util.HashMap;

public final class GetRequest implements Request {

    public final String url;
    public final HashMap<String, String> headers;

    /**
     * The header map is stored as given, so later changes by the caller show up in getHeaders.
     */
    public GetRequest(final String url, final HashMap<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    /**
     * Always null, since a GET carries no body.
     */
    @Override
    public String getBody() {
        return null;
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
