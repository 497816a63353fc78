package app.network3;

import java.util.HashMap;

/**
 * Basic model of a request that contains method, body and url.
 */
public interface Request {

    String getMethod();

    /**
     * May be null when the method has no body, as in GetRequest.
     */
    String getBody();

    String getUrl();

    HashMap getHeaders();
}
