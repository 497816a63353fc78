/*
 * Defers creating the SecureRandom until first read, through SecureRandomFactory.
 */
package nl.fennotec.app.data.authorisation;

public final class SecureRandomHolder {
  public final kotlin.Lazy<java.security.SecureRandom> secureRandom = kotlin.LazyKt.lazy(new SecureRandomFactory());
}
