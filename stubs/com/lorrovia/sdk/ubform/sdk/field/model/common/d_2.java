// Stand-in for the Lorrovia SDK's obfuscated field model base (not served by any registry): a
// form field's answer (mValue), carried through a Parcel, and a(), the answer as the form's JSON
// submits it.
package com.lorrovia.sdk.ubform.sdk.field.model.common;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class d_2<T> implements Parcelable {

    protected T mValue;

    @SuppressWarnings("unchecked")
    protected d_2(Parcel in) {
        if (in != null) {
            mValue = (T) in.readValue(getClass().getClassLoader());
        }
    }

    /** The answer as the submitted form's JSON holds it. */
    public abstract Object a();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(mValue);
    }
}
