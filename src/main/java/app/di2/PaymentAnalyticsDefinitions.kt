/*
 * Registers Koin definitions for analytics tracking, cached payment details, the allocation
 * permission pop-up check and the all-in-one confirm mapper. The provider module combines the
 * energy, mobile and all-in-one APIs with the payment details repository into one cached
 * repository. The app module assembles the pop-up check from energy, configuration, smart-meter,
 * contact-person and product lookups. All four entries are factories, so each request yields a new
 * instance.
 */
package app.di2

import android.content.Context
import app.allinone.confirm.AllInOneConfirmMapper
import app.allinone.confirm.AllInOneConfirmStrings
import app.config.EnergyConfig
import app.energy.EnergyProductSource
import app.energy2.EnergyApi
import app.settings.AnalyticsSettings
import app.validator.AnalyticsValidator
import api.AllInOneApi
import api2.MobileApi
import nl.fennotec.app.data.product.paymentdetails.CachedPaymentDetailsRepository
import nl.fennotec.app.data.product.paymentdetails.PaymentDetailsRepository
import nl.fennotec.app.domain.contactperson.ContactPersonObserver
import nl.fennotec.app.domain.product.FetchProducts
import nl.fennotec.app.domain.product.energy.ProductHasNoSmartMeter
import nl.fennotec.app.domain.product.energy.ShouldShowAllocationPermissionPopUp
import nl.fennotec.app.generic.analytics.AppAnalyticsTracker
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.dsl.module

// ============================================================================
// Payment details / tracking / allocation definitions
// ============================================================================

val providerGraphQLModulePaymentAnalytics = module {
    // Context, FirebaseAnalytics, AnalyticsSettings and AnalyticsValidator must each be defined in
    // a loaded module, or building the tracker fails.
    factory<AppAnalyticsTracker> {
            AppAnalyticsTracker(
                context = get<Context>(),
                firebaseAnalytics = get<FirebaseAnalytics>(),
                analyticsSettings = get<AnalyticsSettings>(),
                analyticsValidator = get<AnalyticsValidator>(),
            )
        }
    factory<CachedPaymentDetailsRepository> {
            CachedPaymentDetailsRepository(
                energyApi = get<EnergyApi>(),
                mobileApi = get<MobileApi>(),
                allInOneApi = get<AllInOneApi>(),
                paymentDetailsRepository = get<PaymentDetailsRepository>(),
            )
        }
}

val appModulePaymentAnalytics = module {
    // Parameter names differ from the bound types: energyMonthlyUsage receives an
    // EnergyProductSource, sendSmartMeterData a ProductHasNoSmartMeter and contactPersonRepository
    // a ContactPersonObserver. Changing any of those definitions changes what this check reads.
    factory<ShouldShowAllocationPermissionPopUp> {
            ShouldShowAllocationPermissionPopUp(
                energyMonthlyUsage = get<EnergyProductSource>(),
                energyConfig = get<EnergyConfig>(),
                sendSmartMeterData = get<ProductHasNoSmartMeter>(),
                contactPersonRepository = get<ContactPersonObserver>(),
                fetchProducts = get<FetchProducts>(),
            )
        }
    factory<AllInOneConfirmMapper> {
            AllInOneConfirmMapper(
                allInOneConfirmStrings = get<AllInOneConfirmStrings>(),
            )
        }
}
