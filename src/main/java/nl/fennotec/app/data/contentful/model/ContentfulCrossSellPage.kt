/*
 * Holds one crossSellPage entry together with its linked offers, advantages and present. It
 * converts the whole tree into the app's CrossSellPage by calling each child's own converter.
 */
package nl.fennotec.app.data.contentful.model

import app.crosssell2.CrossSellPage
import com.contentful.vault.BaseFields
import com.contentful.vault.ContentType
import com.contentful.vault.Field
import com.contentful.vault.Resource

@ContentType("crossSellPage")
open class ContentfulCrossSellPage : Resource() {
    @JvmField
    @Field(Fields.ID)
    var id: String = ""

    @JvmField
    @Field(Fields.TITLE)
    var title: String = ""

    @JvmField
    @Field(Fields.BODY)
    var body: String = ""

    // The Contentful field id differs from the local column name
    @JvmField
    @Field("combiDiscount")
    var combinedDiscount: String = ""

    @JvmField
    @Field(Fields.OFFERS)
    var offers: List<ContentfulCrossSellAddressOffer> = emptyList()

    @JvmField
    @Field(Fields.FOOTER)
    var footer: String? = null

    @JvmField
    @Field(Fields.ADVANTAGES_HEADER)
    var advantagesHeader: String? = null

    /**
     * Null when absent rather than empty. toPage passes that null on unchanged.
     */
    @JvmField
    @Field(Fields.ADVANTAGES)
    var advantages: List<ContentfulCrossSellAdvantage>? = null

    @JvmField
    @Field(Fields.PRESENT)
    var present: ContentfulCrossSellPresent? = null

    /**
     * Only delegates, so both names give the same result.
     */
    fun toCrossSellPage() = toPage()

    /**
     * offers is always mapped, and an empty list gives an empty list. advantages and present are
     * converted only when they are non-null; otherwise null is passed on.
     */
    fun toPage() =
        CrossSellPage(
            id = id,
            title = title,
            body = body,
            combinedDiscount = combinedDiscount,
            offers = offers.map { it.toOffer() },
            footer = footer,
            advantagesHeader = advantagesHeader,
            advantages = advantages?.map { it.toAdvantage() },
            present = present?.toPresent()
        )

    class Fields : BaseFields() {
        companion object {
            const val ID = "id"
            const val TITLE = "title"
            const val BODY = "body"
            const val COMBINED_DISCOUNT = "combinedDiscount"
            const val OFFERS = "offers"
            const val FOOTER = "footer"
            const val ADVANTAGES_HEADER = "advantagesHeader"
            const val ADVANTAGES = "advantages"
            const val PRESENT = "present"
        }
    }
}
