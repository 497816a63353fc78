/*
 * Captures the resource ids, modifier and flag values of one PaymentStatusItem call; each invoke
 * hands them back to PaymentStatusKt.PaymentStatusItem together with the composer it receives.
 */
package nl.fennotec.app.dashboard.mobile.paymentstatus;

import androidx.compose.runtime.i_2;
import androidx.compose.ui.f_2;

import ei.q_2;

import oi.p_2;

public final class PaymentStatusContent implements p_2 {
  public final int titleRes;
  public final int messageRes;
  public final int statusRes;
  public final f_2 modifier;
  public final int changed;
  public final int changedFlags;

  public PaymentStatusContent(int titleRes, int messageRes, int statusRes, f_2 modifier, int changed, int changedFlags) {
    this.titleRes = titleRes;
    this.messageRes = messageRes;
    this.statusRes = statusRes;
    this.modifier = modifier;
    this.changed = changed;
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    int titleRes = this.titleRes;
    int messageRes = this.messageRes;
    int statusRes = this.statusRes;
    f_2 modifier = this.modifier;
    // The stored changed value, not the incoming one, is passed on with its lowest bit set before
    // a_2.o processes it, while changedFlags is passed unchanged.
    int changedFlags = this.changedFlags;
    i_2 composer = (i_2) composerArg;
    ((Integer) changedArg).intValue();
    // Restarts the composable with the captured arguments
    PaymentStatusKt.PaymentStatusItem(titleRes, messageRes, statusRes, modifier, composer, androidx.compose.foundation.a_2.o(changed | 1), changedFlags);
    return q_2.a;
  }
}
