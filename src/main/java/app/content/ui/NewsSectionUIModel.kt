/*
 * Carries a news section's optional title and its news items. It writes them to a Parcel as the
 * title, then the item count, then each item as a Serializable, and the nested creator reads them
 * back in that order, so both sides must change together.
 */
package app.content.ui

import android.os.Parcel
import android.os.Parcelable
import nl.fennotec.app.domain.news.model.NewsItem
import com.jalsanix.generic.content.compose.presentation.model.GenericContentSectionUIModel

data class NewsSectionUIModel(
    val title: String?,
    val newsList: List<NewsItem>
) : GenericContentSectionUIModel.CustomSectionUIModel(), Parcelable {

    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeInt(newsList.size)

        for (newsItem in newsList) {
            dest.writeSerializable(newsItem)
        }
    }

    class NewsSectionUIModelCreator : Parcelable.Creator<NewsSectionUIModel> {

        override fun createFromParcel(parcel: Parcel): NewsSectionUIModel {
            val title = parcel.readString()
            // This count drives the loop below: a list written with 0 items reads back empty, and
            // an item that is not a NewsItem fails the cast.
            val size = parcel.readInt()
            val newsList = mutableListOf<NewsItem>()

            for (index in 0 until size) {
                newsList.add(parcel.readSerializable() as NewsItem)
            }
            return NewsSectionUIModel(title, newsList)
        }

        override fun newArray(size: Int): Array<NewsSectionUIModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsSectionUIModel> = NewsSectionUIModelCreator()
    }

}
