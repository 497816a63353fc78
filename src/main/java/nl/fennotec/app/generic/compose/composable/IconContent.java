/*
 * Content block that draws the icon whose resource id it holds. It loads the image through
 * m0.d_2.a and passes it to IconKt.a.
 */
package nl.fennotec.app.generic.compose.composable;

import androidx.compose.material.IconKt;

public final class IconContent implements oi.p_2 {
    public final int iconRes;

    public IconContent(int iconRes) {
        this.iconRes = iconRes;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.i_2 nc = (androidx.compose.runtime.i_2) obj;
        int $changed = ((Number) obj2).intValue();
        // Skips only when ($changed & 11) equals 2 and t() returns true; otherwise the icon is
        // drawn again.
        if (($changed & 11) == 2 && nc.t()) {
            nc.w();
        } else {
            // Passes nulls for the next two arguments, g1_2.b, and the fixed ints 3128 and 4.
            IconKt.a(m0.d_2.a(this.iconRes, nc, 0), null, null, androidx.compose.ui.graphics.g1_2.b, nc, 3128, 4);
        }
        return ei.q_2.a;
    }
}
