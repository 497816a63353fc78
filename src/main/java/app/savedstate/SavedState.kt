/*
 * Packs two ints and a flag into a Parcel and reads them back through CREATOR, which Android finds
 * by that exact static field name.
 */
package app.savedstate

import android.os.Parcel
import android.os.Parcelable

class SavedState(val first: Int, val second: Int, val flag: Boolean) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(first)
        out.writeInt(second)
        out.writeInt(if (flag) 1 else 0)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SavedState> = SavedStateCreator()
    }

    class SavedStateCreator : Parcelable.Creator<SavedState> {
        override fun createFromParcel(parcel: Parcel): SavedState {
            // Reads must follow the write order first, second, flag. The flag travels as an int,
            // so any nonzero value reads as true.
            return SavedState(parcel.readInt(), parcel.readInt(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<SavedState?> {
            return arrayOfNulls(size)
        }
    }
}
