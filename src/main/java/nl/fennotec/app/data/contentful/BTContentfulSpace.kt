/*
 * Declares the Contentful space for Vault through the @Space annotation. It sets the space id, the
 * single nl-NL locale, the 24 model classes to sync and database version 14.
 * BTContentfulSpace$$SpaceHelper repeats the same values at runtime, so any change here has to be
 * mirrored there. That means a new model needs both of its map entries, and a changed version
 * needs a matching getDatabaseVersion.
 */
package nl.fennotec.app.data.contentful

import com.contentful.vault.Space
import nl.fennotec.app.data.contentful.model.BTContentfulAccordionItem
import nl.fennotec.app.data.contentful.model.BTContentfulAccordionSection
import nl.fennotec.app.data.contentful.model.BTContentfulAppVersionSection
import nl.fennotec.app.data.contentful.model.BTContentfulContentPage
import nl.fennotec.app.data.contentful.model.BTContentfulExternalQuickLinkItem
import nl.fennotec.app.data.contentful.model.BTContentfulInternalQuickLinkItem
import nl.fennotec.app.data.contentful.model.BTContentfulLicensesSection
import nl.fennotec.app.data.contentful.model.BTContentfulQuickLinksSection
import nl.fennotec.app.data.contentful.model.BTContentfulTextSection
import nl.fennotec.app.data.contentful.model.ContentfulCrossSellAddressOffer
import nl.fennotec.app.data.contentful.model.ContentfulCrossSellAdvantage
import nl.fennotec.app.data.contentful.model.ContentfulCrossSellPage
import nl.fennotec.app.data.contentful.model.ContentfulCrossSellPresent
import nl.fennotec.app.data.contentful.model.ContentfulNews
import nl.fennotec.app.data.contentful.model.ContentfulNewsItem
import nl.fennotec.app.data.contentful.model.ContentfulNewsItemDetail
import nl.fennotec.app.data.contentful.model.ContentfulNewsSection
import nl.fennotec.app.data.contentful.model.banksection.ContentfulBankItem
import nl.fennotec.app.data.contentful.model.banksection.ContentfulBankSection
import nl.fennotec.app.data.contentful.model.faq.ContentfulFaqCategory
import nl.fennotec.app.data.contentful.model.faq.ContentfulFaqOverview
import nl.fennotec.app.data.contentful.model.tvpackagesection.ContentfulPackageItem
import nl.fennotec.app.data.contentful.model.tvpackagesection.ContentfulPackagesSection
import nl.fennotec.app.data.contentful.model.wideimagesection.BTWideImageSection

/**
 * Every class listed in models needs a ModelHelper entry and a content type id entry in the
 * helper's init block. dbVersion must match getDatabaseVersion, which also returns 14.
 */
@Space(
    value = "CONTENTFUL_SPACE_ID",
    locales = ["nl-NL"],
    models = [
        BTContentfulAccordionItem::class,
        BTContentfulAccordionSection::class,
        BTContentfulAppVersionSection::class,
        BTContentfulExternalQuickLinkItem::class,
        BTContentfulInternalQuickLinkItem::class,
        BTContentfulLicensesSection::class,
        BTContentfulContentPage::class,
        BTContentfulQuickLinksSection::class,
        BTContentfulTextSection::class,
        ContentfulCrossSellAdvantage::class,
        ContentfulCrossSellAddressOffer::class,
        ContentfulCrossSellPage::class,
        ContentfulCrossSellPresent::class,
        ContentfulNewsItem::class,
        ContentfulNewsItemDetail::class,
        ContentfulNews::class,
        ContentfulNewsSection::class,
        BTWideImageSection::class,
        ContentfulBankItem::class,
        ContentfulBankSection::class,
        ContentfulPackagesSection::class,
        ContentfulPackageItem::class,
        ContentfulFaqOverview::class,
        ContentfulFaqCategory::class
    ],
    dbVersion = 14
)
/**
 * The class has no body. Only its annotation, and the helper paired with it by name, are used.
 */
class BTContentfulSpace
