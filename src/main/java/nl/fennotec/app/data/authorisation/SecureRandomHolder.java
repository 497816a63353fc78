package nl.fennotec.app.data.authorisation;

import ei.g_2;

public final class SecureRandomHolder {
  /**
   * Created lazily, so the SecureRandom is only built on first use and then reused.
   */
  public final g_2 secureRandom = kotlin.a_2.b(new SecureRandomFactory());
}
