/*
 * A Parcelable survey field that holds one String and outputs it as a JSON array.
 */
package app.survey.fields

import android.os.Parcel
import android.os.Parcelable
import com.lorrovia.sdk.ubform.sdk.field.model.common.d_2
import org.json.JSONArray

class SingleValueJsonField protected constructor(`in`: Parcel?) : d_2<String>(`in`) {
    override fun a(): Any {
        // A null or empty value gives an empty JSON array, and any other value gives a one-element
        // array, so "yes" becomes ["yes"].
        return if (mValue == null || mValue.isEmpty()) JSONArray() else JSONArray(arrayListOf(mValue))
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
		val CREATOR: Parcelable.Creator<SingleValueJsonField> = object : Parcelable.Creator<SingleValueJsonField> {
            override fun createFromParcel(source: Parcel): SingleValueJsonField {
                return SingleValueJsonField(source)
            }

            override fun newArray(size: Int): Array<SingleValueJsonField?> {
                return arrayOfNulls(size)
            }
        }
    }
}
