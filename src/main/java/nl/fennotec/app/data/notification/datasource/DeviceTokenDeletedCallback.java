/*
 * Ignores the Void result of a device token deletion and passes a success message to tx.a_2.a.f.
 */
package nl.fennotec.app.data.notification.datasource;

import kotlin.Unit;

import oi.l_2;

public final class DeviceTokenDeletedCallback implements l_2 {
  @Override
  public final Object invoke(Object value) {
    Void ignored = (Void) value;
    tx.a_2.a.f("Device token successfully deleted.");
    return Unit.INSTANCE;
  }
}
