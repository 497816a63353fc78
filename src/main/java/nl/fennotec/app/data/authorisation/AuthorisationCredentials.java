/*
 * Exposes an auth token and a refresh token as strings.
 */
package nl.fennotec.app.data.authorisation;

public interface AuthorisationCredentials {
  String getAuthToken();

  String getRefreshToken();
}
