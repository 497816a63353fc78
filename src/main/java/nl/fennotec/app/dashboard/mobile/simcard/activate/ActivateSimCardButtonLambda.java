/*
 * Draws SimCardActivatedKt.ActivatedToolbar with the held onActivate callback; when the change
 * flags masked with 0xb equal 2 and composer.t() is true, it calls composer.w() instead.
 */
package nl.fennotec.app.dashboard.mobile.simcard.activate;

import ei.q_2;

import oi.p_2;

public final class ActivateSimCardButtonLambda implements p_2 {
  public final oi.a_2<q_2> onActivate;

  public ActivateSimCardButtonLambda(oi.a_2<q_2> onActivate) {
    this.onActivate = onActivate;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) composerArg;
    if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.t()) {
      composer.w();
    } else {
      SimCardActivatedKt.ActivatedToolbar(onActivate, composer, 0);
    }
    return q_2.a;
  }
}
