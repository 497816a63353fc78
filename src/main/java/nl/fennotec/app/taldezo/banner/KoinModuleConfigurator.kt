/*
 * KoinModuleConfigurator is a function object with one `invoke`, and the `caseIndex` fixed at
 * construction chooses which of three unrelated actions it runs. Case 0 negates an Int. Case 1
 * calls `onShowDetails` on a TariffsActions and returns Unit. Every other index treats the
 * argument as a Koin Module and fills it with the data layer: it first includes three shared
 * modules, then registers singletons, then factories. One JsonFactory is created per call and
 * shared by all the content-related definitions in that call.
 */
package nl.fennotec.app.taldezo.banner

import allinone.AllInOneRepository
import android.content.BroadcastReceiver
import androidx.lifecycle.DefaultLifecycleObserver
import api.ApiClientFactory
import api.DefaultApiClientFactory
import appstate.AppStateCache
import appstate.AppStateReader
import appstate.AppStateStore
import appstate.AppStateWriter
import appstate.DefaultAppStateReader
import appstate.DefaultAppStateStore
import appstate.DefaultAppStateWriter
import appstate.InMemoryAppStateCache
import cache.Clearable
import cachedproduct.DefaultProductCache
import com.contentful.vault.SyncConfig
import com.contentful.vault.Vault
import com.google.gson.Gson
import com.jalsanix.generic.content.core.data.ContentRepository
import com.jalsanix.generic.content.core.domain.FetchContentPage
import com.jalsanix.generic.content.core.domain.SynchronizeContent
import connectivity.ConnectivityMonitor
import contactperson.ContactPersonRepository
import contentful.ContentfulClientConfigWrapper
import contract.ContractRepository
import energy.storage.ContractCache
import crosssell.CrossSellContentRepository
import crosssell.CrossSellRepository
import dashboard.DashboardActionSource
import dashboarddata.RemoteDashboardActionSource
import app.repository.DayRepository
import day.DefaultDayRepository
import deeplink.DeeplinkRepository
import energy.EnergyRepository
import energy.MetaEnergyRepository
import energycache.EnergyCacheDefinitions
import app.repository.EnergyCache
import app.repository.EnergyPreferencesStore
import app.repository.EnergyOverviewRepository
import extracredit.DefaultExtraCreditSource
import extracredit.ExtraCreditSource
import identity.AccountRepository
import identity.AuthorizationRepository
import session.SessionRepository
import insight.DefaultProductInsightRepository
import app.repository.ProductInsightRepository
import invoice.InvoiceRepository
import json.JsonFactory
import loading.LoadingStateDefinitions
import local.LocalFileStore
import local.LocalSessionRepository
import mapper.ContractMapper
import energy.contract.MetaDataMapper
import mobile.MobileRepository
import app.di2.AccountDefinition
import app.di2.AllInOneDefinitions
import modules.AllInOneImagesDefinitions
import modules.ApiClientFactoryDefinitions
import modules.AppStateCacheDefinitions
import modules.AppStateReaderDefinitions
import modules.AppStateStoreDefinitions
import modules.AppStateWriterDefinitions
import app.di2.AuthDefinitions
import modules.AuthenticatorDefinitions
import modules.ConnectivityReceiverDefinitions
import modules.ContactPersonDefinitions
import app.di2.ContentPageDefinition
import modules.ContentRepositoryDefinition
import app.di2.ContentSyncDefinition
import modules.ContentfulClientConfigDefinition
import modules.ContractCacheDefinitions
import modules.ContractDefinitions
import modules.ContractMapperDefinitions
import modules.CrossSellContentDefinitions
import modules.CrossSellRepositoryDefinitions
import app.di2.DashboardDefinitions
import modules.DayRepositoryDefinitions
import modules.DeeplinkDefinitions
import app.di2.DeviceTokenDefinitions
import app.di2.EnergyDefinitions
import modules.EnergyOverviewDefinitions
import modules.EnergyPreferencesDefinitions
import modules.EnergyTariffsDefinitions
import modules.EnergyUsageCostsDefinitions
import modules.ExtraCreditDefinitions
import modules.FileStoreDefinitions
import app.di2.GsonDefinition
import modules.InterceptorDefinitions
import modules.InvoiceDefinitions
import modules.MetaDataMapperDefinitions
import modules.MetaEnergyDefinitions
import modules.MobileDefinitions
import modules.NewsDefinitions
import modules.NotificationDefinitions
import modules.OverviewRepositoryDefinitions
import modules.PackageMapperDefinitions
import modules.PaymentDetailsCacheDefinitions
import modules.PaymentDetailsDefinitions
import modules.PreferenceRepositoryDefinitions
import modules.ProductCacheDefinitions
import modules.ProductDayDefinitions
import modules.ProductInsightDefinitions
import modules.ProductListCacheDefinitions
import modules.ProductRepositoryDefinitions
import modules.ProductStorageDefinitions
import app.di2.ProviderQualifiers
import modules.QualifierDefinitions
import modules.RemoteConfigDefinitions
import modules.RemoteConfigValuesDefinitions
import app.di2.RemoteServiceDefinitions
import modules.RenewalDefinitions
import modules.RenewalStorageDefinitions
import modules.ScopeDefinitions
import modules.SecondaryDefinitions
import modules.SecureRandomHolderDefinitions
import app.di2.ServiceDefinition
import modules.SessionRepositoryDefinitions
import modules.StateCacheDefinitions
import modules.SubscriptionCacheDefinitions
import app.di2.SyncConfigDefinition
import app.di2.TimelineDefinitions
import modules.VaultDefinition
import app.network2.AuthInterceptor
import news.NewsRepository
import nl.fennotec.app.data.account.IdentityServerAccountRepository
import nl.fennotec.app.data.authorisation.IdentityServerAuthorizationRepository
import nl.fennotec.app.data.authorisation.SecureRandomHolder
import nl.fennotec.app.data.authorisation.network.authenticator.OAuthAuthenticator
import nl.fennotec.app.data.contactperson.CachedContactPersonRepository
import nl.fennotec.app.data.crosssell.ContentfulCrossSellRepository
import nl.fennotec.app.data.crosssell.RemoteCrossSellRepository
import nl.fennotec.app.data.news.ContentfulNewsRepository
import nl.fennotec.app.data.notification.FirebaseNotificationRepository
import nl.fennotec.app.data.notification.datasource.DeviceTokenDataSource
import nl.fennotec.app.data.notification.datasource.FirebaseDeviceTokenDataSource
import nl.fennotec.app.data.product.CachedProductRepository
import nl.fennotec.app.data.product.allinone.AllInOneImagesRepository
import nl.fennotec.app.data.product.allinone.PackageMapper
import nl.fennotec.app.data.product.allinone.RemoteAllInOneRepository
import nl.fennotec.app.data.product.contract.RemoteContractRepository
import nl.fennotec.app.data.product.deeplink.RemoteDeeplinkRepository
import nl.fennotec.app.data.product.energy.CachedEnergyRepository
import nl.fennotec.app.data.product.energy.CachedEnergyTariffsRepository
import nl.fennotec.app.data.product.energy.CachedEnergyUsageCostsRepository
import nl.fennotec.app.data.product.energy.CachedMetaEnergyRepository
import nl.fennotec.app.data.product.invoice.RemoteInvoiceRepository
import nl.fennotec.app.data.product.mobile.RemoteMobileRepository
import nl.fennotec.app.data.product.paymentdetails.CachedPaymentDetailsRepository
import nl.fennotec.app.data.product.paymentdetails.InMemoryPaymentDetailsCache
import nl.fennotec.app.data.product.paymentdetails.PaymentDetailsCache
import nl.fennotec.app.data.product.storage.ProductListCache
import nl.fennotec.app.data.product.storage.ProductLocalStorage
import nl.fennotec.app.data.product.storage.ProductStorage
import nl.fennotec.app.data.product.storage.SecureActiveProductDataStore
import nl.fennotec.app.data.renewal.RemoteRenewalRepository
import nl.fennotec.app.data.renewal.storage.RenewalStorage
import nl.fennotec.app.data.renewal.storage.SecureRenewalDataStore
import nl.fennotec.app.data.service.RemoteServiceRepository
import nl.fennotec.app.data.service.ServiceMarker
import nl.fennotec.app.data.timeline.RemoteTimelineRepository
import nl.fennotec.app.domain.generic.FileStore
import nl.fennotec.app.domain.generic.LoadingState
import nl.fennotec.app.presentation.dashboard.energy.tariffs.TariffsActions
import notification.NotificationRepository
import okhttp3.Authenticator
import okhttp3.Interceptor
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.binds
import app.repository.OverviewRepository
import overviewdata.DefaultOverviewRepository
import payment.PaymentDetailsRepository
import preferences.DefaultPreferenceRepository
import app.preferences.PreferenceRepository
import product.ProductRepository
import app.product.cache.ProductCache
import productday.DefaultProductDayRepository
import app.repository.ProductDayRepository
import app.connectivity.ConnectivityReceiver
import remoteconfig.DefaultRemoteConfig
import remoteconfig.DefaultRemoteConfigValues
import remoteconfig.RemoteConfig
import app.remoteconfig.RemoteConfigValues
import renewal.RenewalRepository
import service.ServiceRepository
import state.DefaultLoadingState
import state.DefaultStateCache
import state.StateCache
import subscription.cache.SubscriptionCache
import tariffs.TariffsRepository
import timeline.TimelineRepository
import usagecosts.UsageCostsRepository

/**
 * The argument is typed `Any?` and each branch casts it to the type it needs, so a wrong type or
 * null throws ClassCastException or NullPointerException before any work is done. Callers must
 * pair each `caseIndex` with the matching argument type.
 */
class KoinModuleConfigurator(val caseIndex: Int) : (Any?) -> Any? {
    /**
     * Only 0 and 1 are matched explicitly. Any other Int, including negatives and values like 2 or
     * 99, reaches the module-registration branch.
     */
    override fun invoke(param: Any?): Any? = when (caseIndex) {
        0 -> {
            // The cast fails on null or a non-Int. Negation follows Int overflow rules: 5 gives
            // -5, 0 gives 0, and Int.MIN_VALUE gives Int.MIN_VALUE back, because its positive
            // counterpart cannot be represented.
            val n = param as Int
            -n
        }
        // The result of `onShowDetails` is discarded. This branch always yields Unit, whatever
        // that method returns.
        1 -> {
            val actions = param as TariffsActions
            actions.onShowDetails()
            Unit
        }
        else -> {
            // Registers the data layer definitions on the given module
            val module = param as Module

            // Reads the holder's module so that it is initialised first
            ProviderQualifiers.module
            // With Koin `includes`, loading this module also loads the qualifier, secondary and
            // scope modules. Definitions in those modules can then be used by the definitions
            // registered below.
            module.includes(QualifierDefinitions.module, SecondaryDefinitions.module, ScopeDefinitions.module)

            // A single instance is passed to each of the seven content definitions that follow.
            // Every definition built in this call therefore sees the same JsonFactory. A second
            // call on another module creates a separate one.
            val jsonFactory = JsonFactory()

            // `single` keeps one instance per Koin container and builds it when first requested.
            // `bind` adds the given class as an extra type the same instance can be looked up by.
            // Here the extra type is the declared type itself.
            module.single<ContentfulClientConfigWrapper>(definition = ContentfulClientConfigDefinition(jsonFactory)) bind
                ContentfulClientConfigWrapper::class
            module.single<Gson>(definition = GsonDefinition(jsonFactory)) bind Gson::class
            // These three content components are factories, so Koin runs the definition again on
            // every lookup instead of reusing a stored instance.
            module.factory<SynchronizeContent>(definition = ContentSyncDefinition(jsonFactory)) bind
                SynchronizeContent::class
            module.factory<FetchContentPage>(definition = ContentPageDefinition(jsonFactory)) bind
                FetchContentPage::class
            module.factory<ContentRepository>(definition = ContentRepositoryDefinition(jsonFactory)) bind
                ContentRepository::class
            // Vault and SyncConfig are singletons, so every consumer in the container receives the
            // same instance.
            module.single<Vault>(definition = VaultDefinition(jsonFactory)) bind Vault::class
            module.single<SyncConfig>(definition = SyncConfigDefinition(jsonFactory)) bind SyncConfig::class

            // The authorization repository, the OkHttp Authenticator and the Interceptor are
            // registered as singletons bound to their interface types. Code that asks Koin for
            // `Authenticator` or `Interceptor` receives these concrete objects, and each is
            // created only once.
            module.single<IdentityServerAuthorizationRepository>(definition = AuthDefinitions(1)) bind
                AuthorizationRepository::class
            module.single<OAuthAuthenticator>(definition = AuthenticatorDefinitions(1)) bind Authenticator::class
            module.single<AuthInterceptor>(definition = InterceptorDefinitions(1)) bind Interceptor::class
            // The API client factory is a singleton. Anything that asks for `ApiClientFactory`
            // shares one instance and any state that instance keeps.
            module.single<DefaultApiClientFactory>(definition = ApiClientFactoryDefinitions(0)) bind
                ApiClientFactory::class
            module.single<RemoteCrossSellRepository>(definition = CrossSellRepositoryDefinitions(0)) bind
                CrossSellRepository::class
            module.single<DefaultRemoteConfig>(definition = RemoteConfigDefinitions(0)) bind RemoteConfig::class
            // The three bound types resolve to one and the same ConnectivityReceiver. Whether it
            // is used as a broadcast receiver, a connectivity monitor or a lifecycle observer, any
            // state it holds is shared across those roles.
            module.single<ConnectivityReceiver>(definition = ConnectivityReceiverDefinitions(0)) binds arrayOf(
                BroadcastReceiver::class,
                ConnectivityMonitor::class,
                DefaultLifecycleObserver::class,
            )
            // The app state store is a singleton, unlike the reader and writer further down, which
            // are factories.
            module.single<DefaultAppStateStore>(definition = AppStateStoreDefinitions(0)) bind AppStateStore::class
            // This is the first of three singletons that are also bound to Clearable; the product
            // storage and product list cache follow. A Koin `getAll<Clearable>()` over this
            // container would therefore return all three instances.
            module.single<InMemoryAppStateCache>(definition = AppStateCacheDefinitions(0)) binds arrayOf(
                AppStateCache::class,
                Clearable::class,
            )
            // The same object serves both as `ProductStorage` and as one of the Clearable
            // instances, so clearing it affects what `ProductStorage` users read.
            module.single<SecureActiveProductDataStore>(definition = ProductStorageDefinitions(0)) binds arrayOf(
                ProductStorage::class,
                Clearable::class,
            )
            module.single<ProductListCache>(definition = ProductListCacheDefinitions(0)) binds arrayOf(
                ProductLocalStorage::class,
                Clearable::class,
            )
            // The renewal store is a singleton bound to RenewalStorage, but not to Clearable,
            // unlike the three stores above.
            module.single<SecureRenewalDataStore>(definition = RenewalStorageDefinitions(0)) bind
                RenewalStorage::class
            module.single<DefaultPreferenceRepository>(definition = PreferenceRepositoryDefinitions(0)) bind
                PreferenceRepository::class

            // From here to the end every registration is a factory, so each lookup produces a new
            // object from its definition. Entries without `bind` can be resolved only by their own
            // declared type.
            module.factory<IdentityServerAccountRepository>(definition = AccountDefinition(0)) bind
                AccountRepository::class
            // No extra type is bound, so this holder can be requested only as SecureRandomHolder.
            // Each request yields a newly built holder.
            module.factory<SecureRandomHolder>(definition = SecureRandomHolderDefinitions(0))
            module.factory<RemoteDashboardActionSource>(definition = DashboardDefinitions(0)) bind
                DashboardActionSource::class
            module.factory<CachedContactPersonRepository>(definition = ContactPersonDefinitions(0)) bind
                ContactPersonRepository::class
            module.factory<DefaultExtraCreditSource>(definition = ExtraCreditDefinitions(0)) bind
                ExtraCreditSource::class
            module.factory<ContentfulCrossSellRepository>(definition = CrossSellContentDefinitions(0)) bind
                CrossSellContentRepository::class
            module.factory<DefaultRemoteConfigValues>(definition = RemoteConfigValuesDefinitions(0)) bind
                RemoteConfigValues::class
            module.factory<LocalSessionRepository>(definition = SessionRepositoryDefinitions(0)) bind
                SessionRepository::class
            module.factory<LocalFileStore>(definition = FileStoreDefinitions(0)) bind FileStore::class
            // Because loading state is a factory, two consumers that each request LoadingState
            // receive separate objects rather than one shared one.
            module.factory<DefaultLoadingState>(definition = LoadingStateDefinitions(1)) bind LoadingState::class
            // The state cache is a factory, so Koin runs its definition on each lookup. Any
            // sharing between consumers depends entirely on what that definition returns.
            module.factory<DefaultStateCache>(definition = StateCacheDefinitions(0)) bind StateCache::class
            // The two mappers are registered without `bind`, so they are found only under their
            // concrete types ContractMapper and MetaDataMapper.
            module.factory<ContractMapper>(definition = ContractMapperDefinitions(0))
            module.factory<MetaDataMapper>(definition = MetaDataMapperDefinitions(0))
            module.factory<ContentfulNewsRepository>(definition = NewsDefinitions(0)) bind NewsRepository::class
            module.factory<FirebaseNotificationRepository>(definition = NotificationDefinitions(0)) bind
                NotificationRepository::class
            // The Firebase device token source is registered under the DeviceTokenDataSource
            // interface, so consumers depend on that interface rather than on the Firebase class.
            module.factory<FirebaseDeviceTokenDataSource>(definition = DeviceTokenDefinitions(0)) bind
                DeviceTokenDataSource::class
            module.factory<DefaultDayRepository>(definition = DayRepositoryDefinitions(0)) bind DayRepository::class
            module.factory<DefaultOverviewRepository>(definition = OverviewRepositoryDefinitions(0)) bind
                OverviewRepository::class
            // The product repository is a factory over caches that are registered elsewhere in
            // this call. Building it needs those definitions to be present in the same container
            // when it is first resolved.
            module.factory<CachedProductRepository>(definition = ProductRepositoryDefinitions(0)) bind
                ProductRepository::class
            // AllInOneImagesRepository and PackageMapper have no interface binding. The all-in-one
            // repository below can obtain them only by their concrete types.
            module.factory<AllInOneImagesRepository>(definition = AllInOneImagesDefinitions(0))
            module.factory<PackageMapper>(definition = PackageMapperDefinitions(0))
            module.factory<RemoteAllInOneRepository>(definition = AllInOneDefinitions(0)) bind
                AllInOneRepository::class
            module.factory<DefaultProductInsightRepository>(definition = ProductInsightDefinitions(0)) bind
                ProductInsightRepository::class
            module.factory<RemoteContractRepository>(definition = ContractDefinitions(0)) bind
                ContractRepository::class
            module.factory<RemoteDeeplinkRepository>(definition = DeeplinkDefinitions(1)) bind
                DeeplinkRepository::class
            // The energy, tariffs, usage-costs and meta-energy repositories are all factories,
            // each bound to a separate interface. Requesting TariffsRepository and
            // UsageCostsRepository therefore yields different objects.
            module.factory<CachedEnergyRepository>(definition = EnergyDefinitions(1)) bind EnergyRepository::class
            module.factory<CachedEnergyTariffsRepository>(definition = EnergyTariffsDefinitions(1)) bind
                TariffsRepository::class
            module.factory<CachedEnergyUsageCostsRepository>(definition = EnergyUsageCostsDefinitions(1)) bind
                UsageCostsRepository::class
            module.factory<CachedMetaEnergyRepository>(definition = MetaEnergyDefinitions(1)) bind
                MetaEnergyRepository::class
            // EnergyCache, EnergyPreferencesStore and EnergyOverviewRepository are registered
            // without `bind`. Consumers must request them by these exact types.
            module.factory<EnergyCache>(definition = EnergyCacheDefinitions(2))
            module.factory<EnergyPreferencesStore>(definition = EnergyPreferencesDefinitions(1))
            module.factory<EnergyOverviewRepository>(definition = EnergyOverviewDefinitions(1))
            // The state reader and writer are factories bound to separate interfaces, while the
            // store registered earlier is a singleton.
            module.factory<DefaultAppStateReader>(definition = AppStateReaderDefinitions(1)) bind
                AppStateReader::class
            module.factory<DefaultAppStateWriter>(definition = AppStateWriterDefinitions(0)) bind
                AppStateWriter::class
            module.factory<RemoteInvoiceRepository>(definition = InvoiceDefinitions(1)) bind
                InvoiceRepository::class
            module.factory<RemoteMobileRepository>(definition = MobileDefinitions(1)) bind MobileRepository::class
            // SubscriptionCache and ContractCache are factories with no extra binding, so each
            // lookup runs their definitions again.
            module.factory<SubscriptionCache>(definition = SubscriptionCacheDefinitions(1))
            module.factory<ContractCache>(definition = ContractCacheDefinitions(1))
            module.factory<DefaultProductDayRepository>(definition = ProductDayDefinitions(1)) bind
                ProductDayRepository::class
            module.factory<CachedPaymentDetailsRepository>(definition = PaymentDetailsDefinitions(1)) bind
                PaymentDetailsRepository::class
            // The payment details cache is a factory bound to PaymentDetailsCache. The `InMemory`
            // implementation is reached through that interface, not through Clearable.
            module.factory<InMemoryPaymentDetailsCache>(definition = PaymentDetailsCacheDefinitions(1)) bind
                PaymentDetailsCache::class
            // DefaultProductCache is registered only as ProductCache, so it is not part of the
            // Clearable set built from the singletons above.
            module.factory<DefaultProductCache>(definition = ProductCacheDefinitions(1)) bind ProductCache::class
            module.factory<RemoteRenewalRepository>(definition = RenewalDefinitions(1)) bind
                RenewalRepository::class
            // The service repository is bound to ServiceRepository, whereas ServiceMarker just
            // below is available only under its own type.
            module.factory<RemoteServiceRepository>(definition = RemoteServiceDefinitions(0)) bind
                ServiceRepository::class
            module.factory<ServiceMarker>(definition = ServiceDefinition(1))
            module.factory<RemoteTimelineRepository>(definition = TimelineDefinitions(1)) bind
                TimelineRepository::class
            // Returning Unit makes this branch give the same result as case 1, so callers of
            // `invoke` get no value back from module registration.
            Unit
        }
    }
}
