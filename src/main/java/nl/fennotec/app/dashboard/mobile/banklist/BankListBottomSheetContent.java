/*
 * Draws the bank list bottom sheet element through BottomSheetDefaults, using the lighter gray
 * color resource. A single shared instance is used.
 */
package nl.fennotec.app.dashboard.mobile.banklist;

import androidx.compose.material3.BottomSheetDefaults;
import androidx.compose.runtime.i_2;

import ei.q_2;

import nl.fennotec.app.R;

import oi.p_2;

public final class BankListBottomSheetContent implements p_2 {
    /**
     * The class has no fields, so this one instance can be reused wherever the lambda is needed.
     */
    public static final BankListBottomSheetContent INSTANCE = new BankListBottomSheetContent();

    @Override
    public final Object invoke(Object composer, Object changed) {
        i_2 cmp = (i_2) composer;
        int icomp = ((Number) changed).intValue();
        // When the changed bits masked with 11 equal 2 and cmp.t() returns true, only cmp.w() runs
        // and nothing is drawn.
        if ((icomp & 11) == 2 && cmp.t()) {
            cmp.w();
        } else {
            BottomSheetDefaults.a
                    .a(null,
                            0.0F,
                            0.0F,
                            null,
                            m0.b_2.a(R.color.lighter_gray, cmp),
                            cmp,
                            0x30000,
                            15);
        }
        return q_2.a;
    }
}
