/*
 * Carries a wide image section's optional top and bottom texts, its required image URL and its
 * scroll percentage, and writes them to a Parcel in that order. The nested creator reads them back
 * in the same order, because Parcel fields carry no names.
 */
package app.content.ui

import android.os.Parcel
import android.os.Parcelable
import com.jalsanix.generic.content.compose.presentation.model.GenericContentSectionUIModel

data class WideImageSectionUIModel(
    val topText: String?,
    val bottomText: String?,
    val wideImageUrl: String,
    val imageScrollPercentage: Double
) : GenericContentSectionUIModel.CustomSectionUIModel(), Parcelable {

    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(topText)
        dest.writeString(bottomText)
        dest.writeString(wideImageUrl)
        dest.writeDouble(imageScrollPercentage)
    }


    class WideImageSectionUIModelCreator : Parcelable.Creator<WideImageSectionUIModel> {

        override fun createFromParcel(parcel: Parcel): WideImageSectionUIModel {
            // The URL is asserted non-null because it was written from a non-null String; the two
            // texts may read back as null.
            return WideImageSectionUIModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<WideImageSectionUIModel?> {
            return arrayOfNulls(size)
        }
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WideImageSectionUIModel> = WideImageSectionUIModelCreator()
    }
}
