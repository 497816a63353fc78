/*
 * Holds one cross-sell offer as Contentful Vault stores it. Each field carries its Contentful
 * field id from Fields, which the model helper uses both as the column name and to match values in
 * setField. toOffer turns the stored entry into the app's CrossSellOffer.
 */
package nl.fennotec.app.data.contentful.model

import app.crosssell2.CrossSellOffer
import com.contentful.vault.BaseFields
import com.contentful.vault.ContentType
import com.contentful.vault.Field
import com.contentful.vault.Resource

/**
 * One offer on the cross-sell page (content type "offer"). Title, price, button text and url
 * default to empty strings; the other texts stay null when absent.
 */
@ContentType("offer")
open class ContentfulCrossSellAddressOffer : Resource() {
    @JvmField
    @Field(Fields.TITLE)
    var title: String = ""

    @JvmField
    @Field(Fields.SUBTITLE)
    var subtitle: String? = null

    @JvmField
    @Field(Fields.BODY)
    var body: String? = null

    @JvmField
    @Field(Fields.FOOTER)
    var footer: String? = null

    @JvmField
    @Field(Fields.PRICE)
    var price: String = ""

    @JvmField
    @Field(Fields.PRICE_PERIOD)
    var pricePeriod: String? = null

    @JvmField
    @Field(Fields.BUTTON_TEXT)
    var buttonText: String = ""

    @JvmField
    @Field(Fields.URL)
    var url: String = ""

    /**
     * Passes all eight fields in declaration order; the nullable ones reach CrossSellOffer as null
     * when absent.
     */
    fun toOffer() =
        CrossSellOffer(title, subtitle, body, footer, price, pricePeriod, buttonText, url)

    /**
     * These ids are what the Field annotations bind to, and the model helper reuses them as column
     * names and setField keys.
     */
    class Fields : BaseFields() {
        companion object {
            const val TITLE = "title"
            const val SUBTITLE = "subtitle"
            const val BODY = "body"
            const val FOOTER = "footer"
            const val PRICE = "price"
            const val PRICE_PERIOD = "pricePeriod"
            const val BUTTON_TEXT = "buttonText"
            const val URL = "url"
        }
    }
}
