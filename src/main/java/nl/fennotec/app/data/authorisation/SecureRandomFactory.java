/*
 * Creates a new SecureRandom each time invoke is called.
 */
package nl.fennotec.app.data.authorisation;

import java.security.SecureRandom;

public final class SecureRandomFactory implements oi.a_2 {
  @Override
  public final Object invoke() {
    return new SecureRandom();
  }
}
