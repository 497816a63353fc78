/*
 * Captures one InformationItem call's arguments so any later invoke with a Composer re-runs that
 * call; the Integer argument is unboxed and then ignored.
 */
package nl.fennotec.app.more.information;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import ei.q_2;

import oi.p_2;

public final class CustomerInformationScreenLambdaAlt implements p_2 {
    public final int $contentDescription;
    public final String $text;
    public final Modifier $modifier;
    public final int $$dirty;
    public final int $$dirty1;

    public CustomerInformationScreenLambdaAlt(int contentDescription, int dirty, int dirty1, Modifier modifier, String text) {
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
        // The lowest bit of the first flag is forced on, so a stored 6 becomes 7, while the second
        // flag passes through as stored.
        CustomerInformationScreenKt.InformationItem(this.$contentDescription, androidx.compose.foundation.a_2.o(this.$$dirty | 1), this.$$dirty1, composer, this.$modifier, this.$text);
        return q_2.a;
    }
}
