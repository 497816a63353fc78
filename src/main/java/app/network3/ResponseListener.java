/*
 * Receives a request's outcome: any Response on success, or an ErrorResponse on failure.
 */
package app.network3;

public interface  ResponseListener  {

    void onSuccess(final Response response);

    void onError(final ErrorResponse response);
}
