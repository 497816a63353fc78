/*
 * Declares every object the app takes from Koin and how each is made. Instances are made on
 * request, not while the modules load: get() inside a definition resolves its type when that
 * definition first runs. Order inside a module therefore does not matter, but a type that no
 * loaded module defines makes that get throw at that moment. single keeps one instance for the
 * container's life, factory builds one per request, and viewModel builds one per
 * ViewModelStoreOwner and keeps it there. Screens pass values through params.
 */
package di

import nl.fennotec.app.domain.product.deeplink.DeeplinkProductSource
import nl.fennotec.app.presentation.more.password.EditPasswordViewModel
import nl.fennotec.app.domain.contactperson.ContactPersonMapper
import nl.fennotec.app.domain.contactperson.ObserveContactPersonDetails
import nl.fennotec.app.presentation.more.information.CustomerInformationViewModel
import nl.fennotec.app.presentation.more.information.MoreDetailsRoute
import app.di3.EventSource
import nl.fennotec.app.domain.product.FetchFeedbackIdentifier
import nl.fennotec.app.presentation.feedback.FeedbackScreen
import nl.fennotec.app.presentation.feedback.FeedbackViewModel
import nl.fennotec.app.presentation.more.MoreViewModel
import accountdata.AccountDataSource
import accountdata.AccountSyncRepository
import app.di2.ApiDefinition
import token.TokenApi
import app.home.HomeApi
import crosssell.api.CrossSellApi
import app.timeline.TimelineService
import app.di2.AuthApiDefinition
import auth.webview.AuthWebViewClient
import landingmodel.LandingViewModel
import nl.fennotec.app.data.account.IdentityServerAccountRepository
import nl.fennotec.app.data.account.LocalAccountSyncRepository
import nl.fennotec.app.domain.account.AccountRepositories
import nl.fennotec.app.domain.account.AccountSyncer
import nl.fennotec.app.domain.account.LoginUser
import nl.fennotec.app.presentation.deeplink.DeeplinkViewModel
import nl.fennotec.app.presentation.login.LoginScreen
import nl.fennotec.app.presentation.login.LoginViewModel
import nl.fennotec.app.presentation.onboarding.OnboardingViewModel
import profile.ProfileRepository
import an.OfferCache
import an.SyncState
import analytics.ConfigRepository
import analytics.ScreenTracker
import app.auth.AuthConfig
import app.remoteconfig.RemoteConfigValues
import flags.ExperimentFlags
import settings.EnergyConfig
import app.cache.entry.PreferenceStore
import app.crosssell.SyncStatusRepository
import app.di2.AnalyticsDefinitions
import app.di2.MinimumVersionDefinition
import app.di2.RegularClientDefinition
import app.di2.VaultDefinition
import app.di2.configureSyncConfig
import com.contentful.vault.Vault
import com.jalsanix.generic.content.core.data.ContentRepository
import com.jalsanix.generic.content.core.data.ContentfulContentRepository
import com.jalsanix.generic.content.core.data.GenericContentContentfulVault
import com.jalsanix.generic.content.core.domain.DefaultFetchContentPage
import com.jalsanix.generic.content.core.domain.DefaultSynchronizeContent
import com.jalsanix.generic.content.core.domain.FetchContentPage
import com.jalsanix.generic.content.core.domain.SynchronizeContent
import news.NewsRepository
import nl.fennotec.app.data.contentful.model.BTContentfulContentPage
import nl.fennotec.app.data.contentful.CustomSectionMapper
import nl.fennotec.app.data.news.RemoteNewsContentRepository
import nl.fennotec.app.generic.content.ContentSynchronizer
import viewmodel.PlaybackSessionViewModel
import app.network2.AuthInterceptor
import app.ui.state.ContactPersonCache
import appupdate.PreferredAppUpdateCheck
import auth.TokenProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import nl.fennotec.app.data.generic.network.DateTimeConverter
import nl.fennotec.app.data.generic.network.LocalDateConverter
import org.joda.time.DateTime
import org.joda.time.LocalDate
import hr.RemoteConfigFetcher
import landingmodel.LandingTracker
import install.InstallStateAdapter
import install.PreferencesInstallState
import logging.CrashlyticsTree
import logging.DeviceInfoTimberTree
import logging.LoggingInterceptor
import nl.fennotec.app.AppMarker
import nl.fennotec.app.LorroviaActivityCallbacks
import nl.fennotec.app.data.authorisation.AuthorisationCredentials
import nl.fennotec.app.data.authorisation.IdentityServerAuthorizationRepository
import nl.fennotec.app.data.authorisation.SecureRandomHolder
import nl.fennotec.app.data.authorisation.network.authenticator.OAuthAuthenticator
import nl.fennotec.app.data.contactperson.CachedContactPersonRepository
import nl.fennotec.app.data.crosssell.RemoteCrossSellRepository
import nl.fennotec.app.data.notification.FirebaseNotificationRepository
import nl.fennotec.app.data.notification.datasource.DeviceTokenDataSource
import nl.fennotec.app.data.notification.datasource.FirebaseDeviceTokenDataSource
import nl.fennotec.app.data.timeline.RemoteTimelineRepository
import nl.fennotec.app.domain.account.AccountLocalSource
import nl.fennotec.app.domain.account.AccountRemoteSource
import nl.fennotec.app.domain.account.AccountUpdater
import nl.fennotec.app.domain.contactperson.SynchronizeContactPerson
import nl.fennotec.app.domain.generic.InstallStateReporter
import nl.fennotec.app.domain.timeline.TimelineHolder
import nl.fennotec.app.login.state.LoggedInStateHandler
import nl.fennotec.app.notification.NotificationSynchronizer
import nl.fennotec.app.presentation.main.MainDependencies
import nl.fennotec.app.presentation.main.MainViewModel

import nl.fennotec.app.generic.analytics.AppAnalyticsTracker
import nl.fennotec.app.presentation.login.LoginAnalytics
import nl.fennotec.app.presentation.splash.SplashRoute
import nl.fennotec.app.presentation.splash.SplashViewModel
import nl.fennotec.app.presentation.timeline.TimelineFeature
import nl.fennotec.app.presentation.timeline.TimelineViewModel
import nl.fennotec.app.domain.timeline.GetTimeline
import nl.fennotec.app.domain.timeline.MarkTimelineItemAsRead
import notification.NotificationRepository
import nl.fennotec.app.presentation.more.productionselection.ProductSelectionStateMapper
import nl.fennotec.app.presentation.more.productionselection.ProductSelectionViewModel
import nl.fennotec.app.presentation.more.productionselection.ProductionSelectionDependencies
import nl.fennotec.app.presentation.more.productionselection.ProductionSelectionPlaceholder
import product.ProductSelectionArgs
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import rp.RemoteConfigProvider
import security.RemoteConfigListener
import session.SessionListener
import session.SessionRepository
import repository.TimelineRepository
import storage.TimelineCache
import storage.TokenStorage
import sync.NotificationSyncService
import token.NotificationLogger
import tracking.ActivityLifecycleTracker
import tracking.EnergyContractTracker
import validation.Validator
import versioncheck.VersionCheckConfiguration
import xp.OnboardingPreferences
import xp.OnboardingStatus
import api.AllInOneApi
import api2.MobileApi
import nl.fennotec.app.dashboard.mobile.extracredit.ExtraCreditDispatcher
import app.cache.entry.CachedValue
import app.energy2.EnergyApi
import clearable.ClearableRegistry
import nl.fennotec.app.data.product.CachedProductRepository
import nl.fennotec.app.data.product.paymentdetails.InMemoryPaymentDetailsCache
import nl.fennotec.app.data.product.paymentdetails.PaymentDetailsRepository
import nl.fennotec.app.data.product.storage.ProductListCache
import nl.fennotec.app.data.product.storage.ProductLocalStorage
import nl.fennotec.app.data.product.storage.ProductStorage
import nl.fennotec.app.data.product.storage.SecureActiveProductDataStore
import nl.fennotec.app.domain.contactperson.ContactPersonRepository
import nl.fennotec.app.domain.product.FetchProducts
import nl.fennotec.app.domain.product.ObserveActiveProductChange
import nl.fennotec.app.presentation.dashboard.DashboardNavigationViewModel
import nl.fennotec.app.domain.product.ObserveProducts
import nl.fennotec.app.domain.product.ProductRemover
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.domain.product.energy.GetActiveEnergyContractTypes
import nl.fennotec.app.domain.product.model.ProductIdentifier
import payment.ProductPaymentDetails
import repository.ProductRepository
import store.KeyedCache
import app.bundle.ActivationDeeplinkFetcher
import deeplink.MobileDeeplinkRepository
import deeplink.SimCardRepository
import mobile2.MobileUsages
import nl.fennotec.app.dashboard.mobile.MobileDashboardStrings
import nl.fennotec.app.dashboard.mobile.extradata.ExtraDataStringProvider
import nl.fennotec.app.data.product.mobile.RemoteMobileRepository
import nl.fennotec.app.domain.news.FetchDashboardNews
import nl.fennotec.app.domain.product.mobile.ObserveMobileDashboard
import nl.fennotec.app.presentation.dashboard.mobile.HomeMobileScreen
import nl.fennotec.app.presentation.dashboard.mobile.MobileDashboardMapper
import nl.fennotec.app.presentation.dashboard.mobile.MobileDashboardTexts
import nl.fennotec.app.presentation.dashboard.mobile.MobileDashboardViewModel
import nl.fennotec.app.presentation.dashboard.mobile.extracredit.ExtraCreditPlaceholder
import nl.fennotec.app.presentation.dashboard.mobile.extradata.ExtraDataHolder
import nl.fennotec.app.presentation.dashboard.mobile.extradata.ExtraDataSource
import repository.MobileRepository
import subscription.cache.SubscriptionCache
import subscription.cache.SubscriptionCacheImpl
import tracking.MobileAnalytics
import app.cache.AtomicHolder
import app.repository.DayRepository
import app.repository.EnergyCache
import app.repository.EnergyOverviewRepository
import app.repository.EnergyPreferences
import app.repository.EnergyPreferencesStore
import app.repository.OverviewRepository
import app.repository.ProductDayRepository
import app.repository.ProductInsightRepository
import app.budget.ProductHolder
import app.budget.ProductRefHolder
import deeplink.DeeplinkGateway
import energy.contract.MetaDataMapper
import energydata.EnergyProductSource
import nl.fennotec.app.domain.product.energy.EnergyContractHolder
import nl.fennotec.app.presentation.dashboard.energy.free.banner.TelnoRaBannerViewModel
import greenforecast.ForecastMapper
import nl.fennotec.app.dashboard.energy.DynamicPlanTitleProvider
import nl.fennotec.app.dashboard.energy.EnergyCountdownLabels
import nl.fennotec.app.dashboard.energy.costs.LanteRiaAxisLabels
import nl.fennotec.app.dashboard.energy.usage.EnergyUsageStringProvider
import nl.fennotec.app.data.product.deeplink.RemoteDeeplinkRepository
import nl.fennotec.app.data.product.energy.CachedEnergyRepository
import nl.fennotec.app.data.product.energy.CachedEnergyTariffsRepository
import nl.fennotec.app.data.product.energy.CachedEnergyUsageCostsRepository
import nl.fennotec.app.data.product.energy.CachedMetaEnergyRepository
import nl.fennotec.app.domain.account.AccountStorage
import nl.fennotec.app.domain.contactperson.ContactPersonObserver
import nl.fennotec.app.domain.energy.EnergyRepository
import nl.fennotec.app.domain.product.deeplink.DeeplinkProductMapper
import nl.fennotec.app.domain.product.deeplink.FetchEnergyChangeStartDeeplink
import nl.fennotec.app.domain.product.energy.EnergyDataWithSettings
import nl.fennotec.app.domain.product.energy.EnergyMandateRepository
import nl.fennotec.app.domain.product.energy.EnergyMapper
import nl.fennotec.app.domain.product.energy.EnergyMetaDataFlow
import nl.fennotec.app.domain.product.energy.EnergyPeriodHolder
import nl.fennotec.app.domain.product.energy.EnergyPriceHolder
import nl.fennotec.app.domain.product.energy.MarkAllocationPermissionPopUpShown
import nl.fennotec.app.domain.product.energy.MonthlyAmountSuggestionFlow
import nl.fennotec.app.domain.product.energy.ObserveEnergyDashboard
import nl.fennotec.app.domain.product.energy.ProductHasNoSmartMeter
import nl.fennotec.app.domain.product.energy.ShouldShowAllocationPermissionPopUp
import nl.fennotec.app.domain.product.energy.UpdateAllocationMandate
import nl.fennotec.app.domain.product.energy.UpdateDailyReadingsMandate
import nl.fennotec.app.domain.product.energy.free.GetTelnoRaState
import nl.fennotec.app.domain.product.energy.free.IsCurrentProductTelnoRa
import nl.fennotec.app.domain.product.energy.free.TelnoRaSettingsMapper
import nl.fennotec.app.domain.product.energy.free.TelnoRaStateProvider
import nl.fennotec.app.presentation.dashboard.energy.EnergyChartItemsBuilder
import nl.fennotec.app.presentation.dashboard.energy.EnergyDashboardMapper
import nl.fennotec.app.presentation.dashboard.energy.EnergyDashboardPlaceholder
import nl.fennotec.app.presentation.dashboard.energy.EnergyDashboardViewModel
import nl.fennotec.app.presentation.dashboard.energy.EnergyEventFactory
import nl.fennotec.app.presentation.dashboard.energy.EnergyStateChecker
import nl.fennotec.app.presentation.dashboard.energy.EnergyUsageHolder
import nl.fennotec.app.presentation.dashboard.energy.HomeEnergyScreen
import nl.fennotec.app.presentation.dashboard.energy.LanteRiaHolder
import nl.fennotec.app.presentation.dashboard.energy.costs.CostChartBuilder
import nl.fennotec.app.presentation.dashboard.energy.costs.CostSummaryMapper
import nl.fennotec.app.presentation.dashboard.energy.costs.CostsLabelFormatter
import nl.fennotec.app.presentation.dashboard.energy.free.countdown.CountdownFactory
import nl.fennotec.app.presentation.dashboard.energy.free.countdown.CountdownSource
import nl.fennotec.app.presentation.dashboard.energy.free.countdown.TelnoRaCountdownViewModel
import nl.fennotec.app.presentation.dashboard.energy.tariffs.TariffChartBuilder
import nl.fennotec.app.presentation.dashboard.energy.usage.UsageChartBuilder
import nl.fennotec.app.presentation.dashboard.energy.usage.UsageTexts
import repository.TariffRepository
import repository.UsageCostRepository
import app.product.cache.ProductCache
import app.product.cache.ProductDataCache
import energy.storage.ContractCache
import nl.fennotec.app.dashboard.allinone.AllInOneDashboardStringProvider
import nl.fennotec.app.data.product.allinone.AllInOneImagesRepository
import nl.fennotec.app.data.product.allinone.PackageMapper
import nl.fennotec.app.data.product.allinone.RemoteAllInOneRepository
import nl.fennotec.app.domain.crosssell.FetchAllInOneCrossSellOffer
import nl.fennotec.app.domain.product.allinone.AllInOneRepository
import nl.fennotec.app.domain.product.allinone.ObserveAllInOneDashboard
import nl.fennotec.app.domain.product.deeplink.FetchEnergyRenewalOfferDeeplink
import nl.fennotec.app.domain.product.deeplink.FetchMobileRenewalOfferDeeplink
import nl.fennotec.app.domain.product.deeplink.FetchMoveDeeplink
import nl.fennotec.app.presentation.dashboard.allinone.AllInOneContent
import nl.fennotec.app.presentation.dashboard.allinone.AllInOneDashboardAnalytics
import nl.fennotec.app.presentation.dashboard.allinone.AllInOneDashboardStrings
import nl.fennotec.app.presentation.dashboard.allinone.AllInOneDashboardViewModel
import nl.fennotec.app.presentation.dashboard.header.DashboardHeaderViewModel
import nl.fennotec.app.domain.renewal.ObserveContractRenewalOffer
import nl.fennotec.app.domain.renewal.DismissDashboardRenewalOffer
import nl.fennotec.app.domain.crosssell.ObserveDashboardCrossSellOffer
import nl.fennotec.app.domain.crosssell.CrossSellSource
import nl.fennotec.app.data.renewal.RemoteRenewalRepository
import nl.fennotec.app.data.renewal.storage.RenewalStorage
import nl.fennotec.app.data.renewal.storage.SecureRenewalDataStore
import nl.fennotec.app.domain.generic.FeatureToggles
import app.remoteconfig.RemoteConfigFeatureToggles
import renewaldata.RenewalRepository
import nl.fennotec.app.presentation.picker.ProductPickerViewModel
import nl.fennotec.app.presentation.picker.ProductTextFormatter
import nl.fennotec.app.presentation.product.ProductPickerButtonViewModel
import nl.fennotec.app.presentation.renleria.RenleRiaViewModel
import nl.fennotec.app.presentation.dashboard.DashboardViewModel
import nl.fennotec.app.domain.contactperson.ObserveRenleRia
import nl.fennotec.app.domain.crosssell.CrossSellUpdater
import app.notification.permission.NotificationPermissionChecker
import permission.PermissionChecker
import app.greeting.AndroidGreetingProvider
import greeting.GreetingProvider
import nl.fennotec.app.presentation.support.chatbot.ChatBotRoute
import nl.fennotec.app.presentation.support.chatbot.ChatBotViewModel
import nl.fennotec.app.domain.account.AccountMapper
import chat.ChatSessionStore
import lp.CustomerRepository
import allinone.confirm.compose.AllInOneConfirmStrings as AllInOneConfirmStringResources
import app.allinone.confirm.AllInOneConfirmMapper
import app.allinone.confirm.AllInOneConfirmStrings
import nl.fennotec.app.domain.product.allinone.FetchTvSubscriptionDetails
import nl.fennotec.app.domain.product.allinone.FetchVoipSubscriptionDetails
import nl.fennotec.app.domain.product.allinone.UpdateTvPackage
import nl.fennotec.app.domain.product.allinone.UpdateTvReceivers
import nl.fennotec.app.domain.product.allinone.UpdateVoipPackage
import nl.fennotec.app.presentation.dashboard.allinone.internet.InternetAllInOneScreen
import nl.fennotec.app.presentation.dashboard.allinone.internet.InternetDetailsViewModel
import nl.fennotec.app.presentation.dashboard.allinone.model.AllInOneDashboardUIModel.ActiveDashboardUIModel.InternetDetailsCard
import nl.fennotec.app.presentation.dashboard.allinone.tv.TvAllInOneEmpty
import nl.fennotec.app.presentation.dashboard.allinone.tv.TvAllInOneScreen
import nl.fennotec.app.presentation.dashboard.allinone.tv.TvDetailsViewModel
import nl.fennotec.app.presentation.dashboard.allinone.tv.packages.TvPackagesAllInOneEmpty
import nl.fennotec.app.presentation.dashboard.allinone.tv.packages.TvPackagesAllInOneScreen
import nl.fennotec.app.presentation.dashboard.allinone.tv.packages.TvPackagesViewModel
import nl.fennotec.app.presentation.dashboard.allinone.voip.VoipAllInOneEmpty
import nl.fennotec.app.presentation.dashboard.allinone.voip.VoipAllInOneScreen
import nl.fennotec.app.presentation.dashboard.allinone.voip.VoipDetailsViewModel
import nl.fennotec.app.presentation.dashboard.allinone.voip.packages.VoipPackagesAllInOneEmpty
import nl.fennotec.app.presentation.dashboard.allinone.voip.packages.VoipPackagesAllInOneScreen
import nl.fennotec.app.presentation.dashboard.allinone.voip.packages.VoipPackagesViewModel
import android.os.Bundle
import labels.RenewalLabels
import nl.fennotec.app.domain.renewal.ObserveEnergyRenewalOffers
import nl.fennotec.app.domain.renewal.ObserveAllInOneRenewalOffers
import nl.fennotec.app.domain.renewal.model.RenewalOffer
import nl.fennotec.app.presentation.renewal.energy.EnergyRenewalViewModel
import nl.fennotec.app.presentation.renewal.energy.tariffs.EnergyRenewalTariffsViewModel
import nl.fennotec.app.presentation.renewal.allinone.AllInOneRenewalViewModel
import pricing.PriceStrings
import pricing.ResourcePriceStrings
import text.ResourceTextProvider
import text.TextProvider
import nl.fennotec.app.domain.product.mobile.FetchMobileExtraData
import nl.fennotec.app.domain.product.mobile.CreateMobileExtraDataOrder
import nl.fennotec.app.domain.product.mobile.ObserveMobileOrderPaymentStatus
import nl.fennotec.app.domain.product.mobile.PukCodeValidator
import nl.fennotec.app.domain.product.mobile.ActivateSimCard
import nl.fennotec.app.dashboard.mobile.extradata.BuyExtraDataActivity
import nl.fennotec.app.presentation.dashboard.mobile.extradata.BuyExtraDataArg
import nl.fennotec.app.presentation.dashboard.mobile.extradata.BuyExtraDataViewModel
import nl.fennotec.app.presentation.dashboard.mobile.paymentstatus.PaymentStatusViewModel
import nl.fennotec.app.presentation.dashboard.mobile.simcard.activate.SimCardActivateViewModel
import nl.fennotec.app.presentation.dashboard.allinone.AllInOneScreen
import viewmodel.NewsDetailViewModel
import viewmodel.SupportContactViewModel
import faq3.SupportFaqParams
import nl.fennotec.app.domain.product.ProductType as FaqProductType
import nl.fennotec.app.presentation.support.faq.FaqFeature
import nl.fennotec.app.presentation.support.faq.FaqViewModel
import tracking.Tracker
import contactinfo.ContactInfo
import nl.fennotec.app.support.contact.ContactInfoProvider
import services.ServiceRepository
import nl.fennotec.app.data.service.RemoteServiceRepository
import nl.fennotec.app.data.service.ServiceMarker
import app.content.ui.BankSelectionViewModel
import com.jalsanix.generic.content.compose.presentation.ContentPageTracker
import nl.fennotec.app.generic.content.ContentPageTrackerImpl
import nl.fennotec.app.domain.product.mobile.FetchSimCardDetails
import app.bundle.NewSimCardRequester
import app.bundle.PhoneNumberDeeplinkFetcher
import nl.fennotec.app.presentation.dashboard.mobile.simcard.SimCardPlaceholder
import nl.fennotec.app.dashboard.discount.OfferUrlProvider
import nl.fennotec.app.domain.crosssell.DiscountUpdater
import nl.fennotec.app.presentation.dashboard.discount.CombinedDiscountViewModel
import nl.fennotec.app.presentation.dashboard.discount.CombiDiscountScreen
import android.app.Activity
import arguments.RenewalArgs
import nl.fennotec.app.domain.renewal.RenewalDataHolder
import nl.fennotec.app.domain.renewal.RenewalHolder
import nl.fennotec.app.presentation.renewal.costs.RenewalCostsViewModel
import nl.fennotec.app.presentation.renewal.costs.model.RenewalCostsOfferArg

/**
 * The app's Koin container, as FennoTecApplication loads it: platform services, storage and network
 * in [coreModule], use cases in [domainModule], content and translations in [langModule], screens
 * in [presentationModule]. Each holds the definitions of what is in the build.
 */
val coreModule = module {
    // single: built on first request and then shared, so every consumer of the logging trees and
    // lifecycle objects below gets the same object.
    single { CrashlyticsTree() }
    single { DeviceInfoTimberTree() }
    single { ActivityLifecycleTracker() }
    // androidContext() is the context the container was started with, the same one for every
    // definition here.
    single { ScreenTracker(androidContext()) }
    single { SessionListener() }
    single { LorroviaActivityCallbacks() }

    // Firebase Remote Config, namespace "firebase" (app/di2/RemoteConfigDefinition.kt)
    single { jc.e_2.c().b(ze.k_2::class.java).b("firebase") }
    // Resolved through the container's definition of ze.f_2, so ExperimentFlags consumers get
    // whatever instance that definition yields, and no separate object is built here.
    single<ExperimentFlags> { get<ze.f_2>() }
    // The app.di2 definition objects are built with an index and called like any Koin definition,
    // with this scope and the request's parameters; the result is then cast to the type named
    // here. The compiler only checks that RemoteConfigValues is an EnergyConfig. What the
    // definition actually returned is checked by the cast at run time, which throws
    // ClassCastException on the first request, not at startup.
    single<EnergyConfig> { app.di2.ContentEnergyUsageDefinitions(1)(this, it) as RemoteConfigValues }
    // The fetcher and provider are factories, so each request gets a fresh wrapper; the listener
    // is a single, so only one listener exists.
    factory { RemoteConfigFetcher(get()) }
    factory { RemoteConfigProvider(get()) }
    single { RemoteConfigListener(get()) }
    // A single, so the version check configuration is built once per container however many
    // consumers ask for it.
    single<VersionCheckConfiguration> {
        MinimumVersionDefinition(AppMarker())(this, it) as VersionCheckConfiguration
    }
    factory { PreferredAppUpdateCheck(androidContext()) }
    // A viewModel definition, so an activity or fragment keeps one instance in its view model
    // store across configuration changes.
    viewModel { appupdate.PreferredAppUpdateViewModel(get()) }
    factory { OnboardingStatus(androidContext()) }
    factory { OnboardingPreferences(get()) }
    // Mode 0 is Context.MODE_PRIVATE. The install state is stored in the file with this name, and
    // renaming it starts from an empty file. Each request gets a new PreferencesInstallState, but
    // getSharedPreferences returns one object per file name within the process, so every instance
    // sees the same stored values.
    factory<install.InstallState> {
        PreferencesInstallState(
            PreferenceStore(androidContext().getSharedPreferences("install_state", 0)),
        )
    }
    // Registered only under InstallStateReporter, so in this module a request for
    // InstallStateAdapter by its own type finds no definition.
    factory<InstallStateReporter> { app.di.definitions.DefinitionLambda(1)(this, it) as InstallStateAdapter }

    // One Gson for the app, with joda DateTime and LocalDate handled by the converters; without
    // these adapters Gson would write and read those types field by field through reflection.
    single {
        GsonBuilder()
            .registerTypeAdapter(DateTime::class.java, DateTimeConverter())
            .registerTypeAdapter(LocalDate::class.java, LocalDateConverter())
            .create()
    }
    // The qualifier names tell the two OkHttp clients apart. An ApiDefinition that names a client
    // must use exactly one of these strings, or resolution fails when that API is first requested.
    single(named("regularClient"), definition = RegularClientDefinition())
    single(named("authClient"), definition = app.di2.OkHttpClientDefinition(AppMarker()))
    // A factory, so every request gets an empty builder and interceptors that one caller adds
    // never reach another caller's client.
    factory { OkHttpClient.Builder() }
    // Asks for TokenStorage by its own type, the single below, so the interceptor reads the same
    // storage that TokenProvider consumers get through its bind.
    factory { AuthInterceptor(get<TokenStorage>()) }
    factory { OAuthAuthenticator(get(), get()) }
    factory { LoggingInterceptor(get()) }
    // TokenApi goes through the client named regularClient.
    single(definition = ApiDefinition(TokenApi::class.java, "https://accounts.provider.example/", "regularClient"))
    // These APIs name no client, so they use whatever client ApiDefinition takes when none is
    // named; the two share a base address.
    single(definition = ApiDefinition(HomeApi::class.java, "https://app.api.example/"))
    single(definition = ApiDefinition(CrossSellApi::class.java, "https://app.api.example/"))

    // bind adds TokenProvider as a second type for this one single, so get<TokenProvider>() and
    // get<TokenStorage>() return the same object.
    single { TokenStorage(androidContext()) } bind TokenProvider::class
    factory<AuthorisationCredentials> { AuthConfig(androidContext()) }
    // A single, so one SecureRandomHolder is shared instead of one being made per request.
    single { app.di2.RenewalFactories(0)(this, it) as SecureRandomHolder }
    single<AccountDataSource> { app.di2.KoinFactoryDefinitions(1)(this, it) as IdentityServerAuthorizationRepository }
    single { ContactPersonCache() }
    single { NotificationLogger(androidContext()) }
    factory<DeviceTokenDataSource> { app.di2.DeviceTokenDefinitions(0)(this, it) as FirebaseDeviceTokenDataSource }
    factory<NotificationRepository> { app.di2.NotificationAccountDefinitions(0)(this, it) as FirebaseNotificationRepository }
    single<SessionRepository> { app.di2.RepositoryRenewalDefinitions(0)(this, it) as CachedContactPersonRepository }
    // One instance serves both interfaces through bind, so a request for SyncStatusRepository
    // returns this same repository. The SyncState is built inline from the app context, so only
    // this repository holds it. CrossSellRepository's default members forward the status calls to
    // the repository's own sync and discount methods.
    single<crosssell.CrossSellRepository> {
        RemoteCrossSellRepository(get(), SyncState(androidContext()), get())
    } bind SyncStatusRepository::class
    // A single, so the one offer cache lasts for the container's life.
    single { OfferCache() }

    // login
    single(definition = AuthApiDefinition(AppMarker()))
    factory<ProfileRepository> { app.di2.ProductRepositoryFactories(0)(this, it) as IdentityServerAccountRepository }
    factory<AccountSyncRepository> { LocalAccountSyncRepository(get(), get(), get()) }
    // A factory, so each web view that asks gets its own client.
    factory { AuthWebViewClient(get()) }


    // timeline
    single(definition = ApiDefinition(TimelineService::class.java, "https://app.api.provider.example/"))
    // A single, so every timeline consumer shares the same cache object, and the repository below
    // is shared in the same way.
    single { TimelineCache() }
    single<TimelineRepository> { RemoteTimelineRepository(get(), get()) }


    // analytics
    single { AnalyticsDefinitions(AppMarker())(this, it) as FirebaseAnalytics }
    // tracking.ScreenTracker is written out in full because the imported ScreenTracker is
    // analytics.ScreenTracker, a different class. It and the Validator are built inline for this
    // tracker alone, so nothing else in the container can get them.
    single<ConfigRepository> {
        AppAnalyticsTracker(
            androidContext(),
            get(),
            tracking.ScreenTracker(FirebaseCrashlytics.getInstance()),
            Validator(),
        )
    }

    // products
    single<EnergyApi> { app.di2.AuthApiDefinition2(AppMarker())(this, it) as EnergyApi }
    single(definition = ApiDefinition(AllInOneApi::class.java, "https://app.api.example/"))
    // the mobile API, as the extra credit definition builds it (ExtraCreditDispatcher.kt)
    single<MobileApi> { ExtraCreditDispatcher(1, Unit)(this, it) as MobileApi }
    // A single, so every consumer that takes a ClearableRegistry gets the same registry.
    single { ClearableRegistry() }
    // The active product choice is stored in the active_product preferences file. The bind to
    // ProductStorage means both types return this one store.
    single {
        SecureActiveProductDataStore(
            get(),
            PreferenceStore(androidContext().getSharedPreferences("active_product", 0)),
        )
    } bind ProductStorage::class
    // bind makes get<ProductLocalStorage>() return this same ProductListCache.
    single { ProductListCache(get()) } bind ProductLocalStorage::class
    // Payment details are cached per product and keyed by identifier and type together, so one
    // identifier under two product types keeps two entries. Only a request that names
    // paymentDetailsCache gets this cache, because an unqualified get of the same KeyedCache type
    // does not match a named definition.
    single(named("paymentDetailsCache")) {
        KeyedCache<Pair<ProductIdentifier, ProductType>, CachedValue<ProductPaymentDetails>>(get())
    }
    factory<PaymentDetailsRepository> { app.di2.ContentPaymentEnergyDefinitions(1)(this, it) as InMemoryPaymentDetailsCache }
    // A factory, so nothing stored in the repository object outlives the consumer that asked for
    // it; any state that must be shared has to live in the singles it receives.
    factory<ProductRepository> { CachedProductRepository(get(), get(), get(), get(), get(), get()) }

    // mobile dashboard
    single(named("memoryMobileDataStoreUsages")) { KeyedCache<String, CachedValue<MobileUsages>>(get()) }
    // EnergyDefinitions6 is cast to four different types across these modules, by index 0 to 3. A
    // changed index shows up only as a ClassCastException on first request.
    single<SubscriptionCache> { app.di2.EnergyDefinitions6(1)(this, it) as SubscriptionCacheImpl }
    factory { ExtraCreditPlaceholder() }
    factory<ExtraDataSource> { app.di2.EnergyDefinitions6(0)(this, it) as ExtraDataStringProvider }
    factory { app.di2.AccountDefinitions(3)(this, it) as ExtraDataHolder }
    factory<MobileRepository> { app.di2.MobileDefinitions(1)(this, it) as RemoteMobileRepository }
    // energy dashboard
    single<EnergyCache> {
        // Each KeyedCache(get()) is a separate cache, so the six keep what they hold apart; their
        // type arguments are inferred from ProductInsightRepository's constructor. Because this is
        // a single, that cached state lasts for the container's life.
        ProductInsightRepository(
            KeyedCache(get()), KeyedCache(get()), KeyedCache(get()), KeyedCache(get()),
            KeyedCache(get()), KeyedCache(get()), AtomicHolder(get()),
        )
    }
    // As with the insight repository, each of the three caches is its own instance inside one
    // shared repository.
    single<DayRepository> { ProductDayRepository(KeyedCache(get()), KeyedCache(get()), KeyedCache(get())) }
    single<OverviewRepository> { EnergyOverviewRepository(KeyedCache(get()), KeyedCache(get()), KeyedCache(get())) }
    // Kept in the energy_preferences file. The bind also serves it as EnergyPreferences, the type
    // the TelnoRaDashboardPreferences alias names, so the free-energy dashboard reads this same
    // store.
    single {
        EnergyPreferencesStore(get(), PreferenceStore(androidContext().getSharedPreferences("energy_preferences", 0)))
    } bind EnergyPreferences::class
    // MetaDataMapper and ForecastMapper are created inline for each repository instead of coming
    // from the container.
    factory<EnergyRepository> { CachedEnergyRepository(get(), get(), MetaDataMapper(), ForecastMapper()) }
    // includes adds that module's definitions when this one loads, so its types resolve like the
    // rest.
    includes(app.di2.providerGraphQLModuleEnergyData)
    // Serves TariffRepository with whatever the container has for CachedEnergyTariffsRepository;
    // if no loaded module defines that type, this request throws.
    factory<TariffRepository> { get<CachedEnergyTariffsRepository>() }
    // A factory, so every request builds a new usage costs repository over its two resolved
    // dependencies.
    factory<UsageCostRepository> { CachedEnergyUsageCostsRepository(get(), get()) }
    factory<EnergyProductSource> { app.di2.ContextEnergyDefinitions(1)(this, it) as CachedMetaEnergyRepository }

    // all-in-1 dashboard
    single {
        // Three separate caches inside one shared ProductDataCache, which is also reachable as
        // ProductCache.
        ProductDataCache(KeyedCache(get()), KeyedCache(get()), KeyedCache(get()))
    } bind ProductCache::class
    factory { app.di2.EnergyDefinitions4(0)(this, it) as PackageMapper }
    factory { app.di2.AllInOneDefinitions(0)(this, it) as AllInOneImagesRepository }
    // ContractCache requests are served by a new RemoteAllInOneRepository each time.
    factory<ContractCache> { RemoteAllInOneRepository(get(), get(), get(), get()) }
    factory { AccountStorage(get()) }
    // A new RemoteDeeplinkRepository on every request, so each link holder and
    // MobileDeeplinkRepository gets its own.
    factory<DeeplinkGateway> { app.di2.AccountDefinition(1)(this, it) as RemoteDeeplinkRepository }
    // dashboard header
    single<FeatureToggles> { RemoteConfigFeatureToggles(get()) }
    // Renewal data is stored in the renewal preferences file; renaming the file starts from empty
    // storage.
    single<RenewalStorage> {
        SecureRenewalDataStore(PreferenceStore(androidContext().getSharedPreferences("renewal", 0)))
    }
    factory<RenewalRepository> { app.di2.RepositoryAndUseCaseDefinitions(1)(this, it) as RemoteRenewalRepository }

    // dashboard shell
    includes(app.di2.appModuleEnergyData)
    // Served by AndroidGreetingProvider, resolved by its concrete type, which needs its own
    // definition in a loaded module.
    factory<GreetingProvider> { get<AndroidGreetingProvider>() }
    // Permission is checked against the app context, with a new checker for each request.
    factory<PermissionChecker> { NotificationPermissionChecker(androidContext()) }

    // support
    factory { app.di2.FactoryDefinitions(2)(this, it) as AccountMapper }
    // The chat session store is built inline on the chat_session preferences file, so every new
    // CustomerRepository still reads the same stored session.
    factory {
        CustomerRepository(
            get(),
            ChatSessionStore(PreferenceStore(androidContext().getSharedPreferences("chat_session", 0))),
        )
    }

    // invoices, contracts and IBAN (lists5)
    factory<nl.fennotec.app.domain.generic.FileStore> { cache.PdfFileStore(androidContext()) }
    factory { encoding.Base64Decoder() }
    factory<invoicedata.InvoiceRepository> { app.di2.FactoryDefinitions(1)(this, it) as nl.fennotec.app.data.product.invoice.RemoteInvoiceRepository }
    // rate-the-app (app/review): the prompt's callbacks and Play's In-App Review
    factory<nl.fennotec.app.ActivityLifecycleDefaults> { app.review.ReviewLifecycleCallbacks(androidApplication()) }
    factory<contract.ContractRepository> {
        app.di2.ContractFactories(0)(this, it) as nl.fennotec.app.data.product.contract.RemoteContractRepository
    }
    // payments.PaymentDetailsRepository is a different type from the imported data-layer
    // PaymentDetailsRepository above, so both definitions exist side by side and each get picks
    // its definition by type.
    factory<payments.PaymentDetailsRepository> {
        nl.fennotec.app.data.product.paymentdetails.CachedPaymentDetailsRepository(get(), get(), get(), get())
    }
    // rate-the-app (app/review): Play's In-App Review
    factory<com.google.android.play.core.review.ReviewManager> { com.google.android.play.core.review.ReviewManagerFactory.create(androidContext()) }
}

/**
 * Everything here is a factory except LoggedInStateHandler, the only single, and one view model.
 * One logged-in state object is therefore shared by every consumer, while each use case request
 * builds a new object.
 */
val domainModule = module {
    factory { AccountUpdater(get()) }
    factory { AccountRemoteSource(get()) }
    // localSourceModule's definitions join this module when it loads.
    includes(app.di2.localSourceModule)
    single { app.di2.AccountDefinition(0)(this, it) as LoggedInStateHandler }
    factory { app.di2.ContactDashboardDefinitions(0)(this, it) as SynchronizeContactPerson }
    // NotificationSyncService.Account is built inline around its resolved dependency, so it exists
    // only inside this service.
    factory { NotificationSyncService(NotificationSyncService.Account(get()), get()) }
    factory { app.di2.DashboardDefinitions3(0)(this, it) as NotificationSynchronizer }
    factory { app.di2.ContentPaymentEnergyDefinitions(0)(this, it) as ContentSynchronizer }

    // login
    factory { app.di2.AccountDefinitions(1)(this, it) as AccountRepositories }
    factory { app.di2.AccountDefinition(2)(this, it) as AccountSyncer }
    factory { app.di2.NotificationAccountDefinitions(1)(this, it) as LoginUser }

    // timeline
    factory { app.di2.TimelineDefinitions3(0)(this, it) as TimelineHolder }

    // analytics
    factory { EnergyContractTracker(get()) }

    // products
    factory { ContactPersonRepository(get()) }
    factory { app.di2.RenewalFactories(1)(this, it) as ObserveProducts }
    factory { FetchProducts(get()) }
    factory { app.di2.RenewalDefinitions2(1)(this, it) as ProductRemover }
    factory { GetActiveEnergyContractTypes(get()) }

    // timeline tab
    factory { app.di2.ExtraCreditDefinitions(0)(this, it) as GetTimeline }
    factory { MarkTimelineItemAsRead(get()) }

    // dashboard
    factory { ObserveActiveProductChange(get()) }

    // mobile dashboard
    factory { ObserveMobileDashboard(get(), get()) }
    factory { app.di2.DashboardDefinition(0)(this, it) as FetchDashboardNews }
    // SimCardRepository in the presentation module takes an ActivationDeeplinkFetcher, and this
    // factory supplies it.
    factory { ActivationDeeplinkFetcher(get()) }
    // energy dashboard
    factory { MonthlyAmountSuggestionFlow(get(), get()) }
    factory { app.di2.EnergyDefinition(2)(this, it) as EnergyMetaDataFlow }
    factory { app.di2.ContentPaymentEnergyDefinitions(2)(this, it) as EnergyDataWithSettings }
    factory { app.di2.EnergyDefinitions5(1)(this, it) as EnergyPeriodHolder }
    factory { app.di2.EnergyDefinitions4(1)(this, it) as EnergyPriceHolder }
    // A factory despite its name, so every request gets a new mandate repository.
    factory { EnergyMandateRepository(get(), get(), get()) }
    // Nine dependencies, each resolved by the parameter type at its position; a change to the
    // constructor means changing the number of get() calls here.
    factory { ObserveEnergyDashboard(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { app.di2.RepositoryAndUseCaseDefinitions(2)(this, it) as UpdateAllocationMandate }
    factory { app.di2.EnergyDefinitions6(2)(this, it) as ProductHasNoSmartMeter }
    factory { ContactPersonObserver(get()) }
    factory { ShouldShowAllocationPermissionPopUp(get(), get(), get(), get(), get()) }
    factory { MarkAllocationPermissionPopUpShown(get(), get()) }
    factory { app.di2.EnergyDefinitions2(0)(this, it) as EnergyMapper }
    factory { ProductRefHolder(get()) }
    factory { app.di2.ProductMobileDefinitions(1)(this, it) as ProductHolder }
    factory { TelnoRaSettingsMapper(get()) }
    factory { app.di2.DashboardDefinitions3(2)(this, it) as IsCurrentProductTelnoRa }
    factory { app.di2.AccountDefinitions(2)(this, it) as GetTelnoRaState }
    factory { TelnoRaStateProvider(get(), get()) }
    factory { app.di2.DeviceTokenDefinitions(1)(this, it) as DeeplinkProductMapper }

    // all-in-1 dashboard
    factory { ObserveAllInOneDashboard(get(), get()) }
    includes(app.di2.crossSellModule2)
    factory { app.di2.RepositoryRenewalDefinitions(1)(this, it) as AllInOneRepository }
    factory { FetchMoveDeeplink(get(), get()) }
    factory { app.di2.NewsEnergyDefinitions(1)(this, it) as FetchEnergyChangeStartDeeplink }
    // dashboard header
    factory { ObserveContractRenewalOffer(get(), get()) }
    factory { app.di2.RenewalDefinitions(0)(this, it) as DismissDashboardRenewalOffer }
    factory { app.di2.CrossSellIbanDiscountDefinitions(0)(this, it) as ObserveDashboardCrossSellOffer }
    factory { CrossSellSource(get()) }
    factory { FetchEnergyRenewalOfferDeeplink(get(), get()) }
    factory { FetchMobileRenewalOfferDeeplink(get(), get()) }

    // dashboard shell
    includes(app.di2.providerGraphQLModuleCrossSell)
    factory { ObserveRenleRia(get()) }

    // all-in-1 details (FetchTvSubscriptionDetails: app/di2/CrossSellSplashDefinitions.kt's crossSellModule)
    factory { UpdateTvPackage(get(), get()) }
    // FetchTvSubscriptionDetails, which these use cases sit beside, is defined in the module that
    // langModule includes. It resolves because all modules share one container.
    factory { app.di.definitions.DefinitionLambda(2)(this, it) as UpdateTvReceivers }
    factory { FetchVoipSubscriptionDetails(get(), get()) }
    factory { UpdateVoipPackage(get(), get()) }

    // renewal (energy2)
    factory { ObserveEnergyRenewalOffers(get(), get()) }
    factory { ObserveAllInOneRenewalOffers(get(), get()) }

    // mobile orders and SIM card
    factory { FetchMobileExtraData(get(), get()) }
    factory { CreateMobileExtraDataOrder(get(), get()) }
    factory { app.di2.ProductFactories(0)(this, it) as ObserveMobileOrderPaymentStatus }
    factory { PukCodeValidator() }
    // Four dependencies, all resolved by type when a SIM activation is first requested.
    factory { ActivateSimCard(get(), get(), get(), get()) }
    factory { FetchSimCardDetails(get(), get()) }
    factory { NewSimCardRequester(get()) }
    factory { PhoneNumberDeeplinkFetcher(get()) }
    // energy details
    factory { app.di2.UsageCostsDefinitions(1)(this, it) as nl.fennotec.app.domain.product.energy.usagecosts.FetchAllEnergyUsageCosts }
    factory { nl.fennotec.app.domain.product.energy.usagecosts.FetchUsageCostsPeriods(get(), get()) }
    factory { app.di2.KoinFactoryDefinitions(2)(this, it) as nl.fennotec.app.domain.product.energy.comparison.FetchEnergyHouseHoldUsageComparison }
    factory { nl.fennotec.app.domain.product.energy.tariffs.FetchAllEnergyTariffs(get(), get()) }
    factory { app.di2.ProductFactories(1)(this, it) as nl.fennotec.app.domain.product.energy.tariffs.FetchTariffDays }
    factory { app.di2.UpdateMonthlyAmountDefinitions(1)(this, it) as nl.fennotec.app.domain.product.energy.UpdateMonthlyAmount }
    factory { app.di2.ContractFactories(1)(this, it) as nl.fennotec.app.domain.product.energy.FetchMelreRoDetails }
    factory { nl.fennotec.app.domain.product.energy.EnergyMeterHolder(get()) }
    factory { app.di2.ContentEnergyUsageDefinitions(2)(this, it) as nl.fennotec.app.domain.product.energy.EnergyOfferHolder }

    // invoices, contracts and IBAN (lists5)
    factory { nl.fennotec.app.domain.product.invoice.InvoiceHolder(get()) }
    factory { app.di2.InvoiceAndIbanDefinitions(1)(this, it) as nl.fennotec.app.domain.product.invoice.InvoiceProvider }
    factory { nl.fennotec.app.domain.product.invoice.ObserveInvoices(get()) }
    factory { nl.fennotec.app.domain.product.contract.ObserveContracts(get(), get()) }
    factory { nl.fennotec.app.domain.product.contract.DownloadContract(get()) }
    factory { nl.fennotec.app.domain.product.deeplink.DeeplinkRepository(get()) }
    factory { nl.fennotec.app.domain.product.allinone.AllInOneDeeplinkUseCase(get()) }
    factory { nl.fennotec.app.domain.product.payment.IbanValidator() }
    factory { nl.fennotec.app.domain.product.payment.UpdateIban(get(), get(), get()) }
    // support landing
    factory { deeplink.FetchRequestSimDeeplink(get()) }
    // Both portal link holders take the DeeplinkGateway, each a new RemoteDeeplinkRepository from
    // the core module.
    factory { deeplink.FetchActivateSimDeeplink(get()) }

    // mobile dashboard (mobiledash5): extra credit
    factory { app.di2.ProductMobileDefinitions(0)(this, it) as nl.fennotec.app.domain.product.mobile.MobileHolder }
    factory { app.di2.DashboardDefinitions3(1)(this, it) as nl.fennotec.app.domain.product.mobile.CreateMobileExtraCreditOrder }
    // more
    factory { app.di2.StorageFeedbackNewsDefinitions(1)(this, it) as FetchFeedbackIdentifier }
    factory { app.di2.ContactPersonFactories(0)(this, it) as ObserveContactPersonDetails }
    factory { ContactPersonMapper(get()) }
    // green energy forecast (forecast6): the forecasts and the forecaster's chart helpers
    factory { forecastdata.ForecastRepository(get()) }
    factory { app.di2.ContextEnergyDefinitions(3)(this, it) as nl.fennotec.app.presentation.dashboard.energy.forecaster.ForecasterPresenterHolder }
    // green energy forecaster screen (forecast6)
    factory { nl.fennotec.app.presentation.dashboard.energy.forecaster.ForecasterTracking(get()) }
    // A view model can be declared in any module; it resolves as long as the modules that provide
    // its five dependencies are loaded with this one.
    viewModel { nl.fennotec.app.presentation.dashboard.energy.forecaster.GreenEnergyForecasterViewModel(get(), get(), get(), get(), get()) }
    // energy insight (insight6)
    factory { nl.fennotec.app.domain.product.energy.FetchEnergyInsight(get(), get()) }
    // settings and notifications (more6): the notification switch's use cases
    factory { notification.NotificationSetup(get()) }
    factory { notification.NotificationTeardown(get()) }
    // settings (more14): the energy mandates with the dashboard choice, free energy's availability
    factory { nl.fennotec.app.domain.product.energy.ObserveEnergyMandates(get(), get(), get()) }
    factory { nl.fennotec.app.domain.generic.TelnoRaHelper(get()) }
}

/**
 * Built into the same container as the other modules, so definitions here can take core and domain
 * types through get().
 */
val langModule = module {
    // Contentful: the synced content store (Vault) and what reads it
    configureSyncConfig(AppMarker())
    // Vault is the only single in this module, so every content definition that takes a Vault gets
    // the same store.
    single<Vault> { VaultDefinition(AppMarker())(this, it) as Vault }
    factory<ContentRepository> { app.di2.ContentfulContentFactory(AppMarker())(this, it) as ContentfulContentRepository }
    factory<SynchronizeContent> { app.di2.ContentSyncDefinition(AppMarker())(this, it) as DefaultSynchronizeContent }
    factory<FetchContentPage> { app.di2.ContentPageDefinition(AppMarker())(this, it) as DefaultFetchContentPage }
    // The result of NewsEnergyDefinitions with index 0 serves NewsRepository; indexes 1 and 2 are
    // cast to other types in the other modules.
    factory<NewsRepository> { app.di2.NewsEnergyDefinitions(0)(this, it) as RemoteNewsContentRepository }

    // support
    includes(app.di2.remoteServiceModule)
    factory { ServiceMarker() }
    // ServiceRepository resolves to RemoteServiceRepository by its concrete type, which needs its
    // own definition in a loaded module.
    factory<ServiceRepository> { get<RemoteServiceRepository>() }

    // cross-sell pages (crosssell6): the content's cross-sell pages, read from Vault
    includes(app.di2.crossSellModule)
    // This is the domain CrossSellRepository, a different interface from
    // crosssell.CrossSellRepository in the core module, so the two definitions do not clash. It
    // and CrossSellPageFactory both resolve RemoteCrossSellContentRepository, so they return one
    // object if that type is a single and separate objects if it is a factory.
    factory<nl.fennotec.app.domain.crosssell.CrossSellRepository> { get<nl.fennotec.app.data.crosssell.RemoteCrossSellContentRepository>() }
    factory<app.crosssell.CrossSellPageFactory> { get<nl.fennotec.app.data.crosssell.RemoteCrossSellContentRepository>() }
    factory { nl.fennotec.app.domain.crosssell.CrossSellConfig(get()) }
    factory { app.di2.VoipDefinitions2(0)(this, it) as nl.fennotec.app.domain.crosssell.CrossSellMapper }
}

/**
 * This module holds no singles, only factories and view models. A viewModel definition runs only
 * when the requesting owner's store has no instance yet, so parameters passed on later requests,
 * such as after a rotation, are ignored and the first ones stay in force.
 */
val presentationModule = module {
    factory { SplashRoute() }
    includes(app.di2.splashModule)
    viewModel { app.di2.StorageFeedbackNewsDefinitions(2)(this, it) as PlaybackSessionViewModel }

    // login
    viewModel { LandingViewModel() }
    includes(app.di2.loginModule)
    factory { app.di2.ProductFactories(2)(this, it) as LoginScreen }

    // timeline
    factory { TimelineFeature() }
    factory { MainDependencies(get()) }
    includes(app.di2.mainViewModulePhone)

    // analytics
    factory { LandingTracker(get()) }
    factory { LoginAnalytics(get()) }

    // deeplink
    viewModel { DeeplinkViewModel(get()) }

    // timeline tab
    viewModel { TimelineViewModel(get(), get(), get()) }

    // dashboard
    viewModel { DashboardNavigationViewModel(get()) }

    // mobile dashboard
    factory<MobileDashboardTexts> { MobileDashboardStrings() }
    factory { MobileDashboardMapper(get()) }
    factory { app.di2.KoinFactoryDefinitions(3)(this, it) as HomeMobileScreen }
    factory { MobileAnalytics(get()) }
    // MobileDeeplinkRepository takes the DeeplinkGateway and SimCardRepository takes the
    // ActivationDeeplinkFetcher, both from the modules above.
    factory { MobileDeeplinkRepository(get()) }
    factory { SimCardRepository(get()) }
    viewModel { MobileDashboardViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    // energy dashboard
    factory { app.di2.NewsEnergyDefinitions(2)(this, it) as HomeEnergyScreen }
    factory { EnergyDashboardPlaceholder() }
    factory { EnergyChartItemsBuilder() }
    factory<UsageTexts> { EnergyUsageStringProvider(androidContext()) }
    factory<CostsLabelFormatter> { app.di2.EnergyDefinition(0)(this, it) as LanteRiaAxisLabels }
    factory<EnergyEventFactory> { DynamicPlanTitleProvider() }
    factory { UsageChartBuilder(get(), get()) }
    factory { app.di2.AccountDefinition(3)(this, it) as CostChartBuilder }
    factory { TariffChartBuilder(get()) }
    factory { EnergyUsageHolder(get()) }
    factory { app.di2.EnergyDefinitions4(2)(this, it) as LanteRiaHolder }
    factory { CostSummaryMapper(get()) }
    factory { app.di2.EnergyDefinitions2(1)(this, it) as EnergyDashboardMapper }
    factory { app.di2.NotificationAccountDefinitions(2)(this, it) as EnergyStateChecker }
    // Sixteen get() calls, each resolving the parameter type at its position; adding a constructor
    // parameter means adding a get() here.
    viewModel {
        EnergyDashboardViewModel(
            get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(),
        )
    }
    factory<CountdownSource> { EnergyCountdownLabels() }
    factory { CountdownFactory(get()) }
    viewModel { TelnoRaCountdownViewModel(get(), get()) }

    // all-in-1 dashboard
    factory<AllInOneDashboardStrings> { AllInOneDashboardStringProvider(androidContext()) }
    factory { AllInOneContent(get()) }
    factory { AllInOneDashboardAnalytics(get()) }
    viewModel { AllInOneDashboardViewModel(get(), get(), get(), get(), get(), get(), get()) }
    // dashboard header
    viewModel { params ->
        DashboardHeaderViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), params.get())
    }

    // product picker
    factory { ProductTextFormatter() }
    // params.get() takes a value the screen passed when asking for the view model; without one of
    // the right type the request throws.
    viewModel { params -> ProductPickerViewModel(params.get(), get(), get(), get()) }
    viewModel { app.di2.ProductRepositoryFactories(2)(this, it) as ProductPickerButtonViewModel }

    // dashboard shell
    viewModel { params -> app.di2.ContactDashboardDefinitions(2)(this, params) as DashboardViewModel }
    viewModel { RenleRiaViewModel(get()) }

    // mobile orders and SIM card
    viewModel { params ->
        // The activity that asks for the view model: the dashboard passes the days left in the
        // bundle period as the extra "ExtraDataDaysLeft".
        val activity = params.get<BuyExtraDataActivity>()
        // getIntExtra returns -1 when the extra is absent, and takeIf keeps only 0 and up. An
        // intent with 5 gives 5, one with 0 gives 0, and one without the extra gives null, as does
        // any negative count.
        val daysLeft = activity.intent.getIntExtra("ExtraDataDaysLeft", -1).takeIf { it >= 0 }
        BuyExtraDataViewModel(BuyExtraDataArg(daysLeft), get(), get(), get())
    }
    // The payment status screen passes its own parameter, and the view model takes it first.
    viewModel { params -> PaymentStatusViewModel(params.get(), get()) }
    viewModel { app.di2.ContactPersonFactories(1)(this, it) as SimCardActivateViewModel }
    factory { app.di2.DashboardDefinitions3(3)(this, it) as SimCardPlaceholder }

    // renewal (energy2)
    factory<TextProvider> { ResourceTextProvider(androidContext()) } bind RenewalLabels::class
    factory<PriceStrings> { ResourcePriceStrings(androidContext()) }
    // The energy renewal screen hands over its intent's extras, the offer under ADDRESS_OFFER_KEY.
    viewModel { params ->
        val offer = params.get<Bundle>().getSerializable("ADDRESS_OFFER_KEY") as RenewalOffer.Energy
        // The bundle is the energy renewal screen's intent extras; a missing key or a value of
        // another type makes the cast throw when the view model is first created.
        EnergyRenewalViewModel(offer, get())
    }
    viewModel { params -> EnergyRenewalTariffsViewModel(params.get(), get(), get()) }
    factory { RenewalDataHolder(get()) }
    factory { app.di2.RenewalAdviceDefinitions(0)(this, it) as RenewalHolder }
    // The costs screen hands over itself: its intent holds the offer and whether it is bought.
    viewModel { params ->
        val intent = params.get<Activity>().intent
        // OFFER_KEY must hold a RenewalCostsOfferArg or the cast throws, and
        // IS_PURCHASING_RENEWAL_KEY is false when absent. Both are wrapped in RenewalArgs and
        // passed on as fresh parameters, so the definition object receives them and not the
        // activity.
        val offer = intent.getSerializableExtra("OFFER_KEY") as RenewalCostsOfferArg
        app.di2.RenewalDefinitions2(2)(
            this,
            org.koin.core.parameter.parametersOf(RenewalArgs(offer, intent.getBooleanExtra("IS_PURCHASING_RENEWAL_KEY", false))),
        ) as RenewalCostsViewModel
    }
    viewModel { params -> app.di2.RenewalFactories(2)(this, params) as AllInOneRenewalViewModel }

    // onboarding
    viewModel { OnboardingViewModel(get()) }

    // support
    factory { ChatBotRoute(get()) }
    factory<ContactInfo> { ContactInfoProvider(androidContext()) }
    viewModel { SupportContactViewModel(get(), get()) }
    factory { FaqFeature(get()) }
    // Asks for FaqFeature by type, so every Tracker gets a new FaqFeature from the factory above.
    factory { Tracker(get<FaqFeature>()) }
    // The FAQ screen passes up to three values in fixed positions: a product type, then two
    // strings. getOrNull turns a missing position into null instead of an error, so passing only a
    // type gives SupportFaqParams(type, null, null). A value of the wrong type at a position
    // throws at its cast.
    viewModel { params ->
        app.di.definitions.DefinitionLambda(3)(
            this,
            org.koin.core.parameter.parametersOf(
                SupportFaqParams(
                    params.values.getOrNull(0) as FaqProductType?,
                    params.values.getOrNull(1) as String?,
                    params.values.getOrNull(2) as String?,
                ),
            ),
        ) as FaqViewModel
    }
    // getOrNull lets a screen pass no parameter, in which case the view model gets null as its
    // first argument.
    viewModel { params -> ChatBotViewModel(params.getOrNull(), get(), get(), get(), get(), get()) }

    // all-in-1 details (the view models as app/di2/LoginTvDefinitions.kt, AccountTvPackagesDefinitions.kt,
    // VoipDefinitions2.kt, ContractDefinitions.kt and AllInOneDefinitions3.kt build them; those files
    // also define other areas' modules that are not in the build)
    factory<AllInOneConfirmStrings> { app.di2.ContextEnergyDefinitions(0)(this, it) as AllInOneConfirmStringResources }
    factory { AllInOneConfirmMapper(get()) }
    factory { TvAllInOneEmpty() }
    factory { app.di2.UsageCostsDefinitions(2)(this, it) as TvAllInOneScreen }
    includes(app.di2.appModuleCrossSell)
    factory { app.di2.TimelineDefinitions3(2)(this, it) as TvPackagesAllInOneScreen }
    factory { app.di2.TimelineDefinitions3(1)(this, it) as VoipAllInOneEmpty }
    factory { VoipAllInOneScreen(get()) }
    factory { VoipPackagesAllInOneEmpty() }
    factory { InternetAllInOneScreen(get()) }
    factory { app.di2.AllInOneDefinitions(2)(this, it) as AllInOneScreen }
    factory { app.di2.AllInOneDefinitions(1)(this, it) as nl.fennotec.app.domain.product.deeplink.DeeplinkProductRouter }
    includes(app.di2.allInOneTvModule)
    includes(app.di2.tvPackagesModule)
    viewModel { app.di2.VoipDefinitions2(2)(this, it) as VoipDetailsViewModel }
    viewModel { VoipPackagesViewModel(get(), get(), get(), get(), get()) }
    // Requested with an explicit type, so the screen must pass an InternetDetailsCard.
    viewModel { params -> InternetDetailsViewModel(params.get<InternetDetailsCard>(), get(), get()) }

    // content pages
    factory<ContentPageTracker> { app.di2.ContentEnergyUsageDefinitions(0)(this, it) as ContentPageTrackerImpl }
    viewModel { params -> BankSelectionViewModel(params.get(), get(), get()) }

    // news
    viewModel { params -> NewsDetailViewModel(params.get()) }

    // combined discount (energy2)
    factory { CombiDiscountScreen() }
    factory { DiscountUpdater(get()) }
    // The combined discount texts come from OfferUrlProvider over the app context.
    factory<nl.fennotec.app.presentation.dashboard.discount.CombiDiscountTexts> { OfferUrlProvider(androidContext()) }
    viewModel { app.di2.CrossSellIbanDiscountDefinitions(2)(this, it) as CombinedDiscountViewModel }

    // energy details (as app/di/KoinDefinitions.kt defines the usage details' view model; that file
    // stays out, it also names an EnergyPlaceButtonLayout that nothing in the tree defines or uses)
    factory { app.di2.DeviceTokenDefinitions(2)(this, it) as nl.fennotec.app.presentation.dashboard.energy.EnergyPeriodSelector }
    factory { nl.fennotec.app.presentation.dashboard.energy.usage.UsageDayFilter(get()) }
    factory { app.di2.UpdateMonthlyAmountDefinitions(2)(this, it) as nl.fennotec.app.presentation.dashboard.energy.usage.UsageChartPresenter }
    factory { app.di2.RepositoryAndUseCaseDefinitions(3)(this, it) as nl.fennotec.app.presentation.dashboard.energy.usage.UsagePlaceholder }
    factory { app.di2.ContentEnergyUsageDefinitions(3)(this, it) as nl.fennotec.app.presentation.dashboard.energy.usage.UsageComparisonMapper }
    // The first argument is the screen's parameter; the other twelve are container dependencies
    // resolved by type.
    viewModel { params ->
        nl.fennotec.app.presentation.dashboard.energy.usage.EnergyUsageDetailsViewModel(
            params.get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
        )
    }
    factory { nl.fennotec.app.presentation.dashboard.energy.costs.CostSummaryMapper(get()) }
    factory { nl.fennotec.app.presentation.dashboard.energy.costs.CostsDependencies(get()) }
    factory { app.di2.ContractFactories(2)(this, it) as nl.fennotec.app.presentation.dashboard.energy.costs.CostDetailsTracking }
    viewModel { params -> app.di2.DashboardDefinition(2)(this, params) as nl.fennotec.app.presentation.dashboard.energy.costs.LanteRiaDetailsViewModel }
    factory { nl.fennotec.app.domain.product.energy.free.GetTelnoRaInsight(get(), get(), get()) }
    factory { nl.fennotec.app.presentation.dashboard.energy.free.details.TelnoRaDetailsTracking(get()) }
    viewModel { params ->
        nl.fennotec.app.presentation.dashboard.energy.free.details.TelnoRaDetailsViewModel(params.get(), get(), get(), get(), get())
    }
    // invoices, contracts and IBAN (lists5)
    factory { nl.fennotec.app.presentation.more.invoice.BannerClickAction(get()) }
    factory { nl.fennotec.app.presentation.more.invoice.InvoiceUiMapper(get()) }
    // The list fragment hands over its arguments (InvoiceListArgs), the More tab's route the product type.
    viewModel { params ->
        val arg = params.values.first()
        // The first passed value picks the argument. An InvoiceListArgs from the list fragment is
        // used as it is, and a ProductType from the More tab is wrapped in a new InvoiceListArgs.
        // With no values, first() throws NoSuchElementException, and any other type fails the
        // ProductType cast.
        nl.fennotec.app.presentation.more.invoice.InvoiceListViewModel(
            arg as? app.invoice.list.InvoiceListArgs ?: app.invoice.list.InvoiceListArgs(arg as ProductType),
            get(), get(), get(), get(), get(),
        )
    }
    factory<nl.fennotec.app.presentation.more.contract.ContractView> {
        app.di2.AccountDefinitions(0)(this, it) as nl.fennotec.app.more.contract.TvCardRecordingTexts
    }
    factory { nl.fennotec.app.presentation.more.contract.ContractPresenter(get()) }
    factory { nl.fennotec.app.presentation.more.contract.ContractDependencies(get()) }
    // The list fragment and the More tab's route hand over the product type.
    viewModel { params ->
        nl.fennotec.app.presentation.more.contract.ContractListViewModel(
            contractui.ContractsNavArgs(params.get()),
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
        )
    }

    // energy dashboard (energydash5): the sweater campaign
    viewModel {
        nl.fennotec.app.presentation.dashboard.energy.sweater.SweaterCampaignViewModel(
            get(),
        )
    }
    // support landing
    factory { app.di2.ExtraCreditDefinitions(2)(this, it) as nl.fennotec.app.presentation.support.landing.LandingFeature }
    viewModel { nl.fennotec.app.presentation.support.landing.SupportLandingViewModel(get(), get(), get(), get(), get(), get()) }

    // mobile dashboard (mobiledash5): extra credit, its definition in app/di2/ExtraCreditDefinitions.kt
    viewModel { params -> app.di2.ExtraCreditDefinitions(1)(this, params) as nl.fennotec.app.presentation.dashboard.mobile.extracredit.BuyExtraCreditViewModel }
    // more
    factory { EventSource(get()) }
    viewModel { app.di2.VoipDefinitions2(1)(this, it) as MoreViewModel }
    factory { app.di2.ProductMobileDefinitions(2)(this, it) as FeedbackScreen }
    viewModel { app.di2.ContactDashboardDefinitions(1)(this, it) as FeedbackViewModel }
    factory { MoreDetailsRoute(get()) }
    viewModel { app.di2.DashboardDefinition(1)(this, it) as CustomerInformationViewModel }
    factory { DeeplinkProductSource(get()) }
    viewModel { EditPasswordViewModel(get()) }
    // mobile dashboard (mobiledash5): the SIM card screen
    factory { nl.fennotec.app.presentation.dashboard.mobile.simcard.HomeMobileSimScreen(get()) }
    viewModel { nl.fennotec.app.presentation.dashboard.mobile.simcard.SimCardViewModel(get(), get(), get(), get(), get(), get()) }
    // free energy banner and debug screen (debug6)
    factory { EnergyContractHolder(get()) }
    viewModel { TelnoRaBannerViewModel(get()) }
    // the energy dashboard fragment's pop-up handler, as the fragment injects it
    factory { nl.fennotec.app.dashboard.energy.EnergyDashboardDependencies(null, allocation.AllocationBottomSheetState(), nl.fennotec.app.dashboard.energy.view.sweater.SweaterCampaignDialogFragment(), get(), get(), get()) }
    // more: product selection (more6)
    viewModel { params -> ProductSelectionViewModel(ProductSelectionArgs(params.get()), ProductSelectionStateMapper(), get(), ProductionSelectionPlaceholder()) }
    factory { app.di2.ProductSelectionDefinitions(1)(this, it) as ProductionSelectionDependencies }
    // more: product details (more6)
    factory { app.di2.ProductRepositoryFactories(1)(this, it) as nl.fennotec.app.domain.product.ProductFetcher }
    factory { app.di2.RenewalDefinitions(1)(this, it) as nl.fennotec.app.presentation.more.product.ProductDependencies }
    // The product type passed by the screen is wrapped in ProductTypeArgs before the view model
    // sees it.
    viewModel { params -> nl.fennotec.app.presentation.more.product.ProductDetailsViewModel(app.product.ProductTypeArgs(params.get()), get(), get(), get()) }

    // cross-sell page (crosssell6): CrossSellActivity/CrossSellFragment get the offer as the view model's parameter
    factory { nl.fennotec.app.presentation.crosssell.CrossSellPageMapper() }
    viewModel { app.di2.ContactPersonFactories(2)(this, it) as nl.fennotec.app.presentation.crosssell.CrossSellViewModel }
    // feed-in and daily readings (melrero6): the price cap texts, mapper and view model
    factory<pricecaptext.MelreRoStrings> { app.di2.KoinFactoryDefinitions(0)(this, it) as app.pricing.text.MelreRoStringProvider }
    factory { nl.fennotec.app.presentation.dashboard.energy.melrero.MelreRoMapper(get()) }
    factory { nl.fennotec.app.domain.product.energy.ObserveIsActiveEnergyProductDynamic(get()) }
    viewModel { nl.fennotec.app.presentation.dashboard.energy.melrero.MelreRoViewModel(get(), get(), get(), get(), get()) }
    // energy insight graphs (insight6): the view model gets its EnergyInsightArg from the fragment's price cap flag
    factory<nl.fennotec.app.presentation.dashboard.energy.EnergyStrings> { nl.fennotec.app.dashboard.energy.EnergyInsightDetailsTexts(androidContext()) }
    factory { nl.fennotec.app.presentation.dashboard.energy.EnergyInsightDetailsUIMapper(get()) }
    factory { app.di2.EnergyDefinition(3)(this, it) as nl.fennotec.app.presentation.dashboard.energy.insight.EnergyInsightTracking }
    // params.get<Boolean>() asks for the passed flag by type, so the fragment must pass a Boolean,
    // which EnergyInsightArg then wraps.
    viewModel { params -> nl.fennotec.app.presentation.dashboard.energy.insight.EnergyInsightViewModel(app.energy4.EnergyInsightArg(params.get<Boolean>()), get(), get(), get()) }
    // contract list screen (contract6): its screen analytics
    factory { nl.fennotec.app.more.contract.ContractScreenTracker(get()) }
    // energy tariffs details (contracts7): the view model as app/di2/TariffDefinitions3.kt builds it
    factory { app.di2.EnergyDefinitions6(3)(this, it) as nl.fennotec.app.presentation.dashboard.energy.tariffs.TariffsDetailsTracking }
    factory { app.di2.ContentPaymentEnergyDefinitions(3)(this, it) as nl.fennotec.app.presentation.dashboard.energy.tariffs.TariffsMapper }
    viewModel { nl.fennotec.app.presentation.dashboard.energy.tariffs.EnergyTariffsDetailsViewModel(get(), get(), get(), get(), get(), get()) }
    // monthly amount and personal advice (monthly7): the manager's view model, its analytics and screen tracking
    factory { nl.fennotec.app.domain.product.energy.FetchMonthlyAmountSuggestion(get(), get()) }
    factory { app.di2.FactoryDefinitions(3)(this, it) as nl.fennotec.app.presentation.dashboard.energy.monthlyamount.MonthlyAmountDependencies }
    factory { app.di2.EnergyDefinitions5(2)(this, it) as nl.fennotec.app.presentation.dashboard.energy.monthlyamount.PrepaymentTracking }
    viewModel { nl.fennotec.app.presentation.dashboard.energy.monthlyamount.MonthlyAmountManagerViewModel(get(), get(), get(), get()) }
    // debug screens (debug8): the bouncer's feature notifier debug screen
    viewModel { com.jalsanix.utility.bouncer.scenario.feature.debugging.FeatureNotifierDebugViewModel() }
    // more: report a move (more8), as app/di2/RenewalAdviceDefinitions.kt and EnergyInsightDefinitions.kt build them
    factory { app.di2.RenewalAdviceDefinitions(2)(this, it) as nl.fennotec.app.presentation.more.reportmove.ReportMoveRoute }
    viewModel { nl.fennotec.app.presentation.more.reportmove.ReportMoveProductsViewModel(get(), get(), get()) }
    // personal advice (energy8): the view model as app/di2/PersonalAdviceDefinitions.kt builds it, the holder as EnergyUsageDefinitions.kt
    factory<nl.fennotec.app.presentation.dashboard.energy.monthlyamount.personaladvice.PersonalAdviceSource> { app.di2.FactoryDefinitions(0)(this, it) as nl.fennotec.app.dashboard.energy.editmonthly.personaladvice.AmountTextProvider }
    factory { nl.fennotec.app.presentation.dashboard.energy.monthlyamount.personaladvice.PersonalAdviceHolder(get()) }
    viewModel { nl.fennotec.app.presentation.dashboard.energy.monthlyamount.personaladvice.PersonalAdviceViewModel(get(), get()) }
    // IBAN change and product details screens (iban9): the edit screen gets its product type, the success screen the intent's extras
    factory { app.di2.InvoiceAndIbanDefinitions(2)(this, it) as nl.fennotec.app.presentation.more.iban.IbanDependencies }
    // The edit screen's parameter goes in first; the other three come from the container.
    viewModel { params -> nl.fennotec.app.presentation.more.iban.EditIbanViewModel(params.get(), get(), get(), get()) }
    // The success screen's bundle must hold the new payment details under EDIT_IBAN_NEW_IBAN_KEY;
    // a missing or different value makes the cast throw on creation.
    viewModel { params -> nl.fennotec.app.presentation.more.iban.IbanStateViewModel(app.iban.EditIbanSuccessfulArgs(params.get<android.os.Bundle>().getSerializable("EDIT_IBAN_NEW_IBAN_KEY") as nl.fennotec.app.domain.product.payment.model.PaymentDetails)) }
    // settings (more14): the screen's view model with its analytics route
    factory { nl.fennotec.app.presentation.more.settings.SettingsRoute(get()) }
    viewModel { nl.fennotec.app.presentation.more.settings.SettingsViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // advice information (energy10): the view model as app/di2/RenewalAdviceDefinitions.kt builds it, with its mapper
    factory { app.di2.MobileDefinitions(3)(this, it) as nl.fennotec.app.presentation.dashboard.energy.monthlyamount.adviceinfo.AdviceInfo }
    factory { app.di2.MobileDefinitions(2)(this, it) as nl.fennotec.app.domain.product.energy.EnergyProductHolder }
    viewModel { app.di2.RenewalAdviceDefinitions(1)(this, it) as nl.fennotec.app.presentation.dashboard.energy.monthlyamount.adviceinfo.AdviceInformationViewModel }
}
