/*
 * Turns mobile bundle data into dashboard usage cards, serving both internet and cellular cards
 * according to MobileUsageCardType. mapDashboard sends the main bundle, every extra bundle and a
 * used EU bundle through mapUsageCard, passing each the same card type, limit type and purchase
 * option. mapUsageCard builds one bar's label, usage, limit, bar state and caption, taking all
 * text from the injected MobileDashboardTexts.
 */
package nl.fennotec.app.presentation.dashboard.mobile

import dashboard2.MobileUsageBar
import dashboard2.MobileUsageCard
import dashboard2.UsageState
import java.text.NumberFormat
import kotlinx.collections.immutable.toImmutableList as toBankItemList
import app.locale.LocaleUtil as AppLocales
import mobile2.MobileBundle
import mobile2.MobileBundleDetails
import nl.fennotec.app.domain.product.mobile.model.MobileLimitType
import nl.fennotec.app.domain.product.mobile.model.bundle.MobileBundleType
import nl.fennotec.app.domain.product.mobile.model.bundle.MobilePurchaseExtraType
import nl.fennotec.app.presentation.dashboard.mobile.model.MobileUsageCardType
import ui.text.UiText

class MobileDashboardMapper(
    val texts: MobileDashboardTexts,
) {

    /**
     * Card type and bundle type choose the texts. The main bundle's limit type and the purchase
     * option only affect the caption of a main NL internet bar.
     */
    fun mapUsageCard(
        details: MobileBundleDetails,
        type: MobileUsageCardType,
        mainBundleLimitType: MobileLimitType,
        canPurchaseExtraType: MobilePurchaseExtraType,
    ): MobileUsageBar {
        val bundleType = details.type
        val usage = details.usage
        val limit = details.limit
        val unlimited = details.isUnlimited
        val iconIndex = details.daysUntilExpiration
        // A bundle counts as exceeded once usage reaches the limit, even when it is flagged
        // unlimited; for example, usage 1024 with limit 1024 is exceeded.
        val exceeded = usage >= limit

        val name = when (type) {
            MobileUsageCardType.INTERNET -> when (bundleType) {
                MobileBundleType.MainNl -> texts.priceLabel()
                MobileBundleType.Eu -> texts.costLabel()
                MobileBundleType.ExtraEu, MobileBundleType.ExtraNlEu -> texts.footerText()
            }
            MobileUsageCardType.CELLULAR -> when (bundleType) {
                MobileBundleType.MainNl -> texts.emptyText()
                MobileBundleType.Eu -> texts.secondaryLabel()
                MobileBundleType.ExtraEu, MobileBundleType.ExtraNlEu -> texts.actionLabel()
            }
        }

        // Cellular usage is divided by 1024 and shown with locale grouping
        val usageCurrent = when (type) {
            // Internet values are divided by 1024 and converted to Int, then formatted with the
            // app locale's grouping, so usage 5120 shows as "5 / ". Cellular values are printed
            // unchanged.
            MobileUsageCardType.INTERNET -> NumberFormat.getInstance(AppLocales.locale).format((usage / 1024).toInt())
            MobileUsageCardType.CELLULAR -> (usage).toString()
        }.let { UiText.Raw("$it / ") }

        val usageLimit = when (type) {
            // An unlimited bundle shows the infinity sign in place of its limit, followed by a
            // space and the unit text; for example, internet limit 10240 gives "10 " plus
            // subheaderText.
            MobileUsageCardType.INTERNET -> UiText.Raw((if (unlimited) "∞" else NumberFormat.getInstance(AppLocales.locale).format((limit / 1024).toInt())) + " ").plus(texts.subheaderText())
            MobileUsageCardType.CELLULAR -> UiText.Raw((if (unlimited) "∞" else limit.toString()) + " ").plus(texts.cardSubtitle())
        }

        // Exceeded is checked first, so an unlimited bundle whose usage has reached its limit
        // shows Unknown rather than Unlimited.
        val bar = when {
            exceeded -> UsageState.Unknown.instance
            unlimited -> UsageState.Unlimited.instance
            else -> UsageState.Limited(usage, limit)
        }

        // Extra bundles show iconAt for their days until expiration only while not exceeded. An EU
        // cellular bundle shows buttonLabel only once exceeded, and several other cases give no
        // caption.
        val subtitle = when (type) {
            MobileUsageCardType.INTERNET -> when (bundleType) {
                MobileBundleType.MainNl -> when (mainBundleLimitType) {
                    MobileLimitType.UnlimitedDaily -> if (exceeded) null else texts.tariffLabel()
                    MobileLimitType.UnlimitedMonthly -> if (exceeded) texts.cardTitle() else if (canPurchaseExtraType != MobilePurchaseExtraType.None) texts.warningText() else null
                    MobileLimitType.Limited -> null
                }

                MobileBundleType.Eu -> null
                MobileBundleType.ExtraEu, MobileBundleType.ExtraNlEu -> texts.iconAt(iconIndex).takeIf { !exceeded }
            }

            MobileUsageCardType.CELLULAR -> when (bundleType) {
                MobileBundleType.ExtraEu, MobileBundleType.ExtraNlEu -> texts.iconAt(iconIndex).takeIf { !exceeded }
                MobileBundleType.MainNl -> null
                MobileBundleType.Eu -> texts.buttonLabel().takeIf { exceeded }
            }
        }

        // Only the main NL internet bar of an unlimited bundle sets ignoreUsageData.
        val ignoreUsageDataBar = type == MobileUsageCardType.INTERNET && unlimited && bundleType == MobileBundleType.MainNl

        return MobileUsageBar(
            name = name,
            usageCurrent = usageCurrent,
            usageLimit = usageLimit,
            bar = bar,
            caption = subtitle,
            ignoreUsageData = ignoreUsageDataBar,
        )
    }

    fun mapDashboard(
        details: MobileBundle,
        type: MobileUsageCardType,
    ): MobileUsageCard {
        val mainBundleLimitType = details.mainBundleLimitType
        val canPurchaseExtraType = details.canPurchaseExtra
        // The EU bundle is dropped when absent or when its usage is zero or less, so it gets no
        // bar.
        val euBundle = details.euBundle?.takeIf { it.usage > 0 }
        val euUsageCard = euBundle?.let { mapUsageCard(it, type, mainBundleLimitType, canPurchaseExtraType) }
        // Extra bundle bars keep their source order, and the EU bar, if any, is appended last
        // before conversion to an immutable list.
        val resultMobileUsageCards: List<MobileUsageBar> = details.extraBundles.map { mapUsageCard(it, type, mainBundleLimitType, canPurchaseExtraType) }.plus(listOfNotNull(euUsageCard))

        val bankItemList = resultMobileUsageCards.toBankItemList()
        val mainBundleUsageCard = mapUsageCard(details.mainBundle, type, mainBundleLimitType, canPurchaseExtraType)

        // The takeIf below discards the whole choice when no extra purchase is allowed, so
        // purchaseExtraButton is null for MobilePurchaseExtraType.None on both card types.
        val purchaseExtraUsageText = when (type) {
            MobileUsageCardType.INTERNET -> when (mainBundleLimitType) {
                MobileLimitType.UnlimitedDaily -> when (canPurchaseExtraType) {
                    MobilePurchaseExtraType.None -> null
                    MobilePurchaseExtraType.Eu -> texts.usageLabel()
                    MobilePurchaseExtraType.Nl -> texts.hintText()
                    MobilePurchaseExtraType.NlEu -> texts.hintText()
                }

                MobileLimitType.Limited -> texts.usageLabel()
                MobileLimitType.UnlimitedMonthly -> texts.usageLabel()
            }
            MobileUsageCardType.CELLULAR -> texts.headerText()
        }.takeIf { canPurchaseExtraType != MobilePurchaseExtraType.None }

        return MobileUsageCard(
            type = type,
            mainBundleBar = mainBundleUsageCard,
            bundleBars = bankItemList,
            purchaseExtraButton = purchaseExtraUsageText,
        )
    }
}
