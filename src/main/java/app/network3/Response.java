package app.network3;

import java.util.Map;

/**
 * Basic model of a response that contains status code and message.
 */
public interface Response {

    /**
     * Boxed so it can be null when no HTTP response was received, as in ErrorResponse.
     */
    Integer getStatusCode();

    Map<String, String> getHeaders();

    String getBody();

    String getMessage();
}
