/*
 * Writes to a or b reach StringAttributeData's private fields only when the value is read,
 * compared or hashed, not at once as through setValue.
 */
package com.airbnb.epoxy;

import android.content.Context;

// Stand-in for the R8-renamed StringAttributeData (Epoxy 4.6.2): the app's models write its text
// (a) and string resource (b) directly, call setValue(stringRes) as a(stringRes) and
// toString(context) as b(context); the values are handed on to the real StringAttributeData.
public class g0_2 extends StringAttributeData {
    /** The text; used when no string resource is set. */
    public CharSequence a;
    /** The string resource, 0 when the text is used. */
    public int b;

    public void a(int stringRes) {
        setValue(stringRes);
        a = null;
        b = stringRes;
    }

    public CharSequence b(Context context) {
        handOn();
        return toString(context);
    }

    private void handOn() {
        if (b != 0) {
            setValue(b);
        } else {
            setValue(a);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof g0_2)) {
            return false;
        }
        handOn();
        ((g0_2) o).handOn();
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        handOn();
        return super.hashCode();
    }
}
