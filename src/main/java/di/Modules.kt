package di

import accountdata.AccountDataSource
import an.OfferCache
import an.SyncState
import analytics.ScreenTracker
import app.auth.AuthConfig
import app.remoteconfig.RemoteConfigValues
import flags.ExperimentFlags
import settings.EnergyConfig
import app.cache.entry.PreferenceStore
import app.crosssell.SyncStatusRepository
import app.di2.CrossSellApiDefinition
import app.di2.HomeApiDefinition
import app.di2.MinimumVersionDefinition
import app.di2.RegularClientDefinition
import app.di2.TokenApiDefinition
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
import com.google.gson.Gson
import hr.RemoteConfigFetcher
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
import nl.fennotec.app.domain.account.AccountLocalSource
import nl.fennotec.app.domain.account.AccountRemoteSource
import nl.fennotec.app.domain.account.AccountUpdater
import nl.fennotec.app.domain.contactperson.SynchronizeContactPerson
import nl.fennotec.app.domain.generic.InstallStateReporter
import nl.fennotec.app.login.state.LoggedInStateHandler
import nl.fennotec.app.notification.NotificationSynchronizer
import nl.fennotec.app.presentation.splash.SplashRoute
import nl.fennotec.app.presentation.splash.SplashViewModel
import notification.NotificationRepository
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import rp.RemoteConfigProvider
import security.RemoteConfigListener
import session.SessionListener
import session.SessionRepository
import storage.TokenStorage
import sync.NotificationSyncService
import token.NotificationLogger
import tracking.ActivityLifecycleTracker
import versioncheck.VersionCheckConfiguration
import xp.OnboardingPreferences
import xp.OnboardingStatus
import api.AllInOneApi
import api2.MobileApi
import app.cache.entry.CachedValue
import app.di2.AllInOneApiDefinition
import app.di2.EnergyApiDefinition
import app.di2.MobileApiDefinition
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
import nl.fennotec.app.domain.product.ObserveProducts
import nl.fennotec.app.domain.product.ProductRemover
import nl.fennotec.app.domain.product.ProductType
import nl.fennotec.app.domain.product.energy.GetActiveEnergyContractTypes
import nl.fennotec.app.domain.product.model.ProductIdentifier
import payment.ProductPaymentDetails
import repository.ProductRepository
import store.KeyedCache

/**
 * The app's Koin container, as FennoTecApplication loads it: platform services, storage and network
 * in [coreModule], use cases in [domainModule], content and translations in [langModule], screens
 * in [presentationModule]. Each holds the definitions of what is in the build.
 */
val coreModule = module {
    single { CrashlyticsTree() }
    single { DeviceInfoTimberTree() }
    single { ActivityLifecycleTracker() }
    single { ScreenTracker(androidContext()) }
    single { SessionListener() }
    single { LorroviaActivityCallbacks() }

    // Firebase Remote Config, namespace "firebase" (app/di2/RemoteConfigDefinition.kt)
    single { jc.e_2.c().b(ze.k_2::class.java).b("firebase") }
    single<ExperimentFlags> { get<ze.f_2>() }
    single<EnergyConfig> { RemoteConfigValues(get()) }
    factory { RemoteConfigFetcher(get()) }
    factory { RemoteConfigProvider(get()) }
    single { RemoteConfigListener(get()) }
    single<VersionCheckConfiguration> {
        MinimumVersionDefinition(AppMarker())(this, it) as VersionCheckConfiguration
    }
    factory { PreferredAppUpdateCheck(androidContext()) }
    factory { OnboardingStatus(androidContext()) }
    factory { OnboardingPreferences(get()) }
    factory<InstallStateReporter> {
        InstallStateAdapter(
            PreferencesInstallState(
                PreferenceStore(androidContext().getSharedPreferences("install_state", 0)),
            ),
        )
    }

    single { Gson() }
    single(named("regularClient"), definition = RegularClientDefinition())
    single(named("authClient")) {
        OkHttpClient.Builder()
            .addInterceptor(AuthInterceptor(get<TokenStorage>()))
            .authenticator(OAuthAuthenticator(get(), get()))
            .addInterceptor(LoggingInterceptor(get()))
            .build()
    }
    single(definition = TokenApiDefinition())
    single(definition = HomeApiDefinition())
    single(definition = CrossSellApiDefinition())

    single { TokenStorage(androidContext()) } bind TokenProvider::class
    factory<AuthorisationCredentials> { AuthConfig(androidContext()) }
    single { SecureRandomHolder() }
    single<AccountDataSource> { IdentityServerAuthorizationRepository(get(), get(), get(), get()) }
    single { ContactPersonCache() }
    single { NotificationLogger(androidContext()) }
    factory<DeviceTokenDataSource> { FirebaseDeviceTokenDataSource() }
    factory<NotificationRepository> { FirebaseNotificationRepository(get(), get(), get(), get()) }
    single<SessionRepository> { CachedContactPersonRepository(get(), get(), get()) }
    single<SyncStatusRepository> {
        RemoteCrossSellRepository(OfferCache(), SyncState(androidContext()), get())
    }

    // products
    single<EnergyApi>(definition = EnergyApiDefinition())
    single<AllInOneApi>(definition = AllInOneApiDefinition())
    single<MobileApi>(definition = MobileApiDefinition())
    single { ClearableRegistry() }
    single {
        SecureActiveProductDataStore(
            get(),
            PreferenceStore(androidContext().getSharedPreferences("active_product", 0)),
        )
    } bind ProductStorage::class
    single { ProductListCache(get()) } bind ProductLocalStorage::class
    single(named("paymentDetailsCache")) {
        KeyedCache<Pair<ProductIdentifier, ProductType>, CachedValue<ProductPaymentDetails>>(get())
    }
    factory<PaymentDetailsRepository> { InMemoryPaymentDetailsCache(get(named("paymentDetailsCache"))) }
    factory<ProductRepository> { CachedProductRepository(get(), get(), get(), get(), get(), get()) }
}

val domainModule = module {
    factory { AccountUpdater(get()) }
    factory { AccountRemoteSource(get()) }
    factory { AccountLocalSource(get()) }
    single { LoggedInStateHandler(androidContext(), get()) }
    factory { SynchronizeContactPerson(get(), get(), get()) }
    factory { NotificationSyncService(NotificationSyncService.Account(get()), get()) }
    factory { NotificationSynchronizer(get()) }
    factory { ContentSynchronizer(get()) }

    // products
    factory { ContactPersonRepository(get()) }
    factory { ObserveProducts(get(), get()) }
    factory { FetchProducts(get()) }
    factory { ProductRemover(get()) }
    factory { GetActiveEnergyContractTypes(get()) }
}

val langModule = module {
    // Contentful: the synced content store (Vault) and what reads it
    configureSyncConfig(AppMarker())
    single<Vault> { VaultDefinition(AppMarker())(this, it) as Vault }
    factory<ContentRepository> {
        ContentfulContentRepository(
            GenericContentContentfulVault(get(), get()),
            BTContentfulContentPage::class,
            "idField",
            CustomSectionMapper,
        )
    }
    factory<SynchronizeContent> { DefaultSynchronizeContent(get()) }
    factory<FetchContentPage> { DefaultFetchContentPage(get()) }
    factory<NewsRepository> { RemoteNewsContentRepository(get()) }
}

val presentationModule = module {
    factory { SplashRoute() }
    viewModel { SplashViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { PlaybackSessionViewModel(get()) }
}
