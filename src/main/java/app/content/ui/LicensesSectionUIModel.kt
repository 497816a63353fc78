/*
 * Carries a licenses section's title and writes it to a Parcel as one string, which the nested
 * creator reads back.
 */
package app.content.ui

import android.os.Parcel
import android.os.Parcelable
import com.jalsanix.generic.content.compose.presentation.model.GenericContentSectionUIModel

data class LicensesSectionUIModel(
    val title: String
) : GenericContentSectionUIModel.CustomSectionUIModel(), Parcelable {

    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
    }

    class LicensesSectionUIModelCreator : Parcelable.Creator<LicensesSectionUIModel> {

        override fun createFromParcel(parcel: Parcel): LicensesSectionUIModel {
            // Reads the one string that writeToParcel wrote; the non-null assertion holds because
            // title is a non-null String when written.
            return LicensesSectionUIModel(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LicensesSectionUIModel?> {
            return arrayOfNulls(size)
        }
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LicensesSectionUIModel> = LicensesSectionUIModelCreator()
    }
}
