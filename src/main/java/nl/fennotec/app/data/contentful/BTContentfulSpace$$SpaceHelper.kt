/*
 * Registers this Contentful space's settings and its content models with the Vault library. The
 * init block fills two maps once per instance. One map goes from each Contentful content type id
 * to a model class. The other goes from each model class to the ModelHelper that handles it. The
 * getters return those same mutable maps, so Vault sees every registration made in init. The space
 * id, the locale, the database name and the database version are fixed values, and they must agree
 * with the @Space annotation on BTContentfulSpace.
 */
package nl.fennotec.app.data.contentful

import com.contentful.vault.ModelHelper
import com.contentful.vault.Resource
import com.contentful.vault.SpaceHelper
import nl.fennotec.app.data.contentful.model.BTContentfulAccordionItem
import nl.fennotec.app.data.contentful.model.BTContentfulAccordionSection
import nl.fennotec.app.data.contentful.model.BTContentfulAppVersionSection
import nl.fennotec.app.data.contentful.model.BTContentfulContentPage
import nl.fennotec.app.data.contentful.model.`BTContentfulContentPage$$ModelHelper`
import nl.fennotec.app.data.contentful.model.BTContentfulExternalQuickLinkItem
import nl.fennotec.app.data.contentful.model.`BTContentfulExternalQuickLinkItem$$ModelHelper`
import nl.fennotec.app.data.contentful.model.BTContentfulInternalQuickLinkItem
import nl.fennotec.app.data.contentful.model.`BTContentfulInternalQuickLinkItem$$ModelHelper`
import nl.fennotec.app.data.contentful.model.BTContentfulLicensesSection
import nl.fennotec.app.data.contentful.model.`BTContentfulLicensesSection$$ModelHelper`
import nl.fennotec.app.data.contentful.model.BTContentfulQuickLinksSection
import nl.fennotec.app.data.contentful.model.`BTContentfulQuickLinksSection$$ModelHelper`
import nl.fennotec.app.data.contentful.model.BTContentfulTextSection
import nl.fennotec.app.data.contentful.model.`BTContentfulTextSection$$ModelHelper`
import nl.fennotec.app.data.contentful.model.ContentfulCrossSellAddressOffer
import nl.fennotec.app.data.contentful.model.`ContentfulCrossSellAddressOffer$$ModelHelper`
import nl.fennotec.app.data.contentful.model.ContentfulCrossSellAdvantage
import nl.fennotec.app.data.contentful.model.`ContentfulCrossSellAdvantage$$ModelHelper`
import nl.fennotec.app.data.contentful.model.ContentfulCrossSellPage
import nl.fennotec.app.data.contentful.model.`ContentfulCrossSellPage$$ModelHelper`
import nl.fennotec.app.data.contentful.model.ContentfulCrossSellPresent
import nl.fennotec.app.data.contentful.model.`ContentfulCrossSellPresent$$ModelHelper`
import nl.fennotec.app.data.contentful.model.ContentfulNews
import nl.fennotec.app.data.contentful.model.`ContentfulNews$$ModelHelper`
import nl.fennotec.app.data.contentful.model.ContentfulNewsItem
import nl.fennotec.app.data.contentful.model.`ContentfulNewsItem$$ModelHelper`
import nl.fennotec.app.data.contentful.model.ContentfulNewsItemDetail
import nl.fennotec.app.data.contentful.model.`ContentfulNewsItemDetail$$ModelHelper`
import nl.fennotec.app.data.contentful.model.ContentfulNewsSection
import nl.fennotec.app.data.contentful.model.`ContentfulNewsSection$$ModelHelper`
import nl.fennotec.app.data.contentful.model.banksection.ContentfulBankItem
import nl.fennotec.app.data.contentful.model.banksection.`ContentfulBankItem$$ModelHelper`
import nl.fennotec.app.data.contentful.model.banksection.ContentfulBankSection
import nl.fennotec.app.data.contentful.model.banksection.`ContentfulBankSection$$ModelHelper`
import nl.fennotec.app.data.contentful.model.faq.ContentfulFaqCategory
import nl.fennotec.app.data.contentful.model.faq.`ContentfulFaqCategory$$ModelHelper`
import nl.fennotec.app.data.contentful.model.faq.ContentfulFaqOverview
import nl.fennotec.app.data.contentful.model.faq.`ContentfulFaqOverview$$ModelHelper`
import nl.fennotec.app.data.contentful.model.tvpackagesection.ContentfulPackageItem
import nl.fennotec.app.data.contentful.model.tvpackagesection.`ContentfulPackageItem$$ModelHelper`
import nl.fennotec.app.data.contentful.model.tvpackagesection.ContentfulPackagesSection
import nl.fennotec.app.data.contentful.model.tvpackagesection.`ContentfulPackagesSection$$ModelHelper`
import nl.fennotec.app.data.contentful.model.wideimagesection.BTWideImageSection
import nl.fennotec.app.data.contentful.model.wideimagesection.`BTWideImageSection$$ModelHelper`

/**
 * Runtime counterpart of BTContentfulSpace. The name, which is the annotated space class followed
 * by $$SpaceHelper, is how Vault pairs this helper with that class.
 */
class `BTContentfulSpace$$SpaceHelper` : SpaceHelper() {
    private val models = mutableMapOf<Class<*>, ModelHelper<*>>()
    /**
     * Keyed by Contentful content type id, and a synced entry is matched to its model class by
     * this id. For example, an entry of type "page" maps to BTContentfulContentPage.
     */
    private val types = mutableMapOf<String, Class<out Resource>>()
    private val locales = listOf("nl-NL")
    /**
     * Returns null, so no path to a prebuilt database copy is supplied.
     */
    override fun getCopyPath(): String? {
        return null
    }

    override fun getSpaceId(): String {
        return "CONTENTFUL_SPACE_ID"
    }

    /**
     * Name of the local database that Vault keeps for this space.
     */
    override fun getDatabaseName(): String {
        return "space_bnq4bg44eml1mnjt"
    }

    /**
     * Returns the same list instance on every call.
     */
    override fun getLocales(): List<String?> {
        return locales
    }

    /**
     * Returns the live map filled in init, not a copy, so a late addition to models would also be
     * seen by Vault.
     */
    override fun getModels(): MutableMap<Class<*>, ModelHelper<*>> {
        return models
    }

    /**
     * Returns the live map filled in init, in the same way as getModels.
     */
    override fun getTypes(): MutableMap<String, Class<out Resource>> {
        return types
    }

    override fun getDatabaseVersion(): Int {
        return 14
    }

    /**
     * Each model needs two entries: its class-to-helper pair in models and its type-id-to-class
     * pair in types. If the type id is missing, entries of that type can't be matched to a class.
     * Putting a key twice would silently overwrite the first value. Order doesn't matter, because
     * both are maps.
     */
    init {
        // The first three models use a ModelHelper nested inside the model class. The rest use a
        // separate class named after the model with $$ModelHelper.
        models[BTContentfulAccordionItem::class.java] = BTContentfulAccordionItem.ModelHelper()
        types["accordionItem"] = BTContentfulAccordionItem::class.java
        models[BTContentfulAccordionSection::class.java] = BTContentfulAccordionSection.ModelHelper()
        types["accordionSection"] = BTContentfulAccordionSection::class.java
        models[BTContentfulAppVersionSection::class.java] =
            BTContentfulAppVersionSection.ModelHelper()
        types["appVersionSection"] = BTContentfulAppVersionSection::class.java
        models[BTContentfulExternalQuickLinkItem::class.java] =
            `BTContentfulExternalQuickLinkItem$$ModelHelper`()
        // Content type ids don't follow the class names. Here "externalLink" maps to
        // BTContentfulExternalQuickLinkItem, so renaming the class is harmless, but the string
        // must match the id in the space.
        types["externalLink"] = BTContentfulExternalQuickLinkItem::class.java
        models[BTContentfulInternalQuickLinkItem::class.java] =
            `BTContentfulInternalQuickLinkItem$$ModelHelper`()
        types["internalLink"] = BTContentfulInternalQuickLinkItem::class.java
        models[BTContentfulLicensesSection::class.java] = `BTContentfulLicensesSection$$ModelHelper`()
        // "openSourceCreditsSection" entries become BTContentfulLicensesSection, which
        // CustomSectionMapper turns into a licenses section.
        types["openSourceCreditsSection"] = BTContentfulLicensesSection::class.java
        models[BTContentfulContentPage::class.java] = `BTContentfulContentPage$$ModelHelper`()
        types["page"] = BTContentfulContentPage::class.java
        models[BTContentfulQuickLinksSection::class.java] = `BTContentfulQuickLinksSection$$ModelHelper`()
        types["quickLinksSection"] = BTContentfulQuickLinksSection::class.java
        models[BTContentfulTextSection::class.java] = `BTContentfulTextSection$$ModelHelper`()
        types["textSection"] = BTContentfulTextSection::class.java
        models[ContentfulCrossSellAdvantage::class.java] = `ContentfulCrossSellAdvantage$$ModelHelper`()
        types["crossSellAdvantage"] = ContentfulCrossSellAdvantage::class.java
        models[ContentfulCrossSellAddressOffer::class.java] =
            `ContentfulCrossSellAddressOffer$$ModelHelper`()
        // The short id "offer" belongs to the cross-sell address offer model.
        types["offer"] = ContentfulCrossSellAddressOffer::class.java
        models[ContentfulCrossSellPage::class.java] = `ContentfulCrossSellPage$$ModelHelper`()
        types["crossSellPage"] = ContentfulCrossSellPage::class.java
        models[ContentfulCrossSellPresent::class.java] = `ContentfulCrossSellPresent$$ModelHelper`()
        types["crossSellPresent"] = ContentfulCrossSellPresent::class.java
        models[ContentfulNewsItem::class.java] = `ContentfulNewsItem$$ModelHelper`()
        types["newsItem"] = ContentfulNewsItem::class.java
        models[ContentfulNewsItemDetail::class.java] = `ContentfulNewsItemDetail$$ModelHelper`()
        types["newsItemDetail"] = ContentfulNewsItemDetail::class.java
        models[ContentfulNews::class.java] = `ContentfulNews$$ModelHelper`()
        types["news"] = ContentfulNews::class.java
        models[ContentfulNewsSection::class.java] = `ContentfulNewsSection$$ModelHelper`()
        types["newsSection"] = ContentfulNewsSection::class.java
        models[BTWideImageSection::class.java] = `BTWideImageSection$$ModelHelper`()
        types["wideImageSection"] = BTWideImageSection::class.java
        models[ContentfulBankItem::class.java] = `ContentfulBankItem$$ModelHelper`()
        types["bankListItem"] = ContentfulBankItem::class.java
        models[ContentfulBankSection::class.java] = `ContentfulBankSection$$ModelHelper`()
        types["bankListSection"] = ContentfulBankSection::class.java
        models[ContentfulPackagesSection::class.java] = `ContentfulPackagesSection$$ModelHelper`()
        // These TV package ids feed ContentfulPackagesSection and its items, which
        // CustomSectionMapper splits into tv and voip image maps.
        types["allInOneTvPackagesImagesSection"] = ContentfulPackagesSection::class.java
        models[ContentfulPackageItem::class.java] = `ContentfulPackageItem$$ModelHelper`()
        types["allInOneTvPackagesImageItem"] = ContentfulPackageItem::class.java
        models[ContentfulFaqOverview::class.java] = `ContentfulFaqOverview$$ModelHelper`()
        // The FAQ overview and category ids are the last pair. Together they bring the total to 24
        // types, matching the 24 models.
        types["componentFaqOverview"] = ContentfulFaqOverview::class.java
        models[ContentfulFaqCategory::class.java] = `ContentfulFaqCategory$$ModelHelper`()
        types["componentFaqOverviewCategory"] = ContentfulFaqCategory::class.java
    }
}
