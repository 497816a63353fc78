/*
 * Draws a checkbox image for a Boolean selection flag, picking the selected or unselected
 * drawable, unless the composer lets the call be skipped.
 */
package nl.fennotec.app.dashboard.mobile.extradata;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.r0_2;
import androidx.compose.ui.f_2;
import androidx.compose.ui.graphics.painter.Painter;

import nl.fennotec.app.R;

import oi.q_2;

public final class CheckBoxIconContent implements q_2 {
  /**
   * Stateless shared instance, which BuyExtraDataComposables wraps in its checkbox lambda.
   */
  public static final CheckBoxIconContent INSTANCE = new CheckBoxIconContent();

  @Override
  public final Object invoke(Object item, Object composerArg, Object changedArg) {
    // The item must be a non-null Boolean; null fails when unboxed.
    boolean selected = (Boolean) item;
    androidx.compose.runtime.i_2 composer = (androidx.compose.runtime.i_2) composerArg;
    int dirty = ((Number) changedArg).intValue();
    if ((((dirty & 0xe) == 0 ? dirty | (composer.c(selected) ? 4 : 2) : dirty) & 0x5b) == 18 && composer.t()) {
      composer.w();
    } else {
      // Checked or unchecked box icon depending on the selection state
      Painter painter = m0.d_2.a(selected ? R.drawable.ic_check_box_selected
          : R.drawable.ic_check_box_un_selected, composer, 0);
      int ignored = f_2.a;
      // The content description stays "Select" for both states.
      ImageKt.a(painter, "Select", r0_2.l(f_2.a_2.b, gs.k_2.c), null, null, 0.0F, null, composer, 440, 120);
    }
    return ei.q_2.a;
  }
}
