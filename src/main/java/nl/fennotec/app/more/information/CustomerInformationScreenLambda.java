/*
 * Stores the arguments of one InformationItem call so it can be repeated: invoke casts its first
 * argument to a Composer, discards the unboxed second and calls InformationItem with the stored
 * values.
 */
package nl.fennotec.app.more.information;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import ei.q_2;

import oi.p_2;

public final class CustomerInformationScreenLambda implements p_2 {
    public final int $contentDescription;
    public final String $text;
    public final Modifier $modifier;
    public final int $$dirty;
    public final int $$dirty1;

    public CustomerInformationScreenLambda(int contentDescription, int dirty, int dirty1, Modifier modifier, String text) {
        this.$contentDescription = contentDescription;
        this.$text = text;
        this.$modifier = modifier;
        this.$$dirty = dirty;
        this.$$dirty1 = dirty1;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // The first flag goes out with its lowest bit set, so a stored 4 is sent as 5 and a stored
        // 5 stays 5; the second flag is passed unchanged.
        CustomerInformationScreenKt.InformationItem(this.$contentDescription, androidx.compose.foundation.a_2.o(this.$$dirty | 1), this.$$dirty1, composer, this.$modifier, this.$text);
        return q_2.a;
    }
}
