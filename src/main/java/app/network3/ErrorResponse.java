/*
 * Adapts a VolleyError into the Response shape, keeping only the HTTP status code and the error's
 * localized message.
 */
package app.network3;

import com.android.volley.VolleyError;

import java.util.Map;

public final class ErrorResponse implements Response {

    public final Integer statusCode;
    public final String message;

    public ErrorResponse(final VolleyError error) {
        // A VolleyError without a network response yields a null status code instead of a number,
        // so callers must handle null.
        statusCode = error.networkResponse == null ? null : Integer.valueOf(error.networkResponse.statusCode);
        message = error.getLocalizedMessage();
    }

    @Override
    public Integer getStatusCode() {
        return statusCode;
    }

    /**
     * No headers or body are kept from the error, so both getters always return null.
     */
    @Override
    public Map getHeaders() {
        return null;
    }

    @Override
    public String getBody() {
        return null;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
