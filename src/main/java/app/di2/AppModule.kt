/*
 * Registers the app's dependencies with Koin. Each one is a factory definition keyed by its own
 * concrete class. appModule creates a Koin Module and passes it to registerDefinitions, which adds
 * one factory per class. Each factory lambda calls the class constructor with one get() per
 * parameter, so Koin looks up every argument by its parameter type across the whole container. No
 * object is built while the module is declared. Objects are created only when a consumer asks for
 * one, and each request builds a fresh object along with fresh copies of any factory dependencies
 * beneath it.
 */
package app.di2

import app.auth.AuthConfig
import app.budget.ProductHolder
import app.budget.ProductRefHolder
import app.bundle.HqWrapperA
import app.bundle.HqWrapperB
import app.bundle.HqWrapperC
import app.bundle.HqWrapperD
import app.notification.NotificationChannels
import app.notification.NotificationPreferences
import app.notification.NotificationSetup
import app.preferences.AppPreferences
import app.preferences.OnboardingStore
import app.preferences.ReviewPromptStore
import app.product.ProductSource
import app.renewal.RenewalOfferSheet
import app.settings.SettingsStore
import app.settings.SettingsSync
import app.startup.AppStartup
import app.startup.DeepLinkStore
import app.startup.LaunchChecker
import app.startup.ScreenRouter
import app.startup.ThemeStore
import app.update.AppUpdateCheck
import app.update.PreferredAppUpdateCheck
import nl.fennotec.app.domain.account.AccountLocalSource
import nl.fennotec.app.domain.account.AccountMapper
import nl.fennotec.app.domain.account.AccountRemoteSource
import nl.fennotec.app.domain.account.AccountRepositories
import nl.fennotec.app.domain.account.AccountStorage
import nl.fennotec.app.domain.account.AccountSyncer
import nl.fennotec.app.domain.account.AccountUpdater
import nl.fennotec.app.domain.account.LoginUser
import nl.fennotec.app.domain.contactperson.ContactPersonMapper
import nl.fennotec.app.domain.contactperson.ContactPersonObserver
import nl.fennotec.app.domain.contactperson.ContactPersonRepository
import nl.fennotec.app.domain.contactperson.ObserveContactPersonDetails
import nl.fennotec.app.domain.contactperson.SynchronizeContactPerson
import nl.fennotec.app.domain.crosssell.CrossSellConfig
import nl.fennotec.app.domain.crosssell.CrossSellMapper
import nl.fennotec.app.domain.crosssell.CrossSellSource
import nl.fennotec.app.domain.crosssell.CrossSellUpdater
import nl.fennotec.app.domain.crosssell.FetchAllInOneCrossSellOffer
import nl.fennotec.app.domain.crosssell.ObserveDashboardCrossSellOffer
import nl.fennotec.app.domain.news.FetchDashboardNews
import nl.fennotec.app.domain.news.NewsSource
import nl.fennotec.app.domain.product.FetchFeedbackIdentifier
import nl.fennotec.app.domain.product.FetchProducts
import nl.fennotec.app.domain.product.ObserveActiveProductChange
import nl.fennotec.app.domain.product.ObserveProducts
import nl.fennotec.app.domain.product.ProductFetcher
import nl.fennotec.app.domain.product.ProductObserver
import nl.fennotec.app.domain.product.ProductRemover
import nl.fennotec.app.domain.product.allinone.AllInOneRepository
import nl.fennotec.app.domain.product.allinone.FetchTvSubscriptionDetails
import nl.fennotec.app.domain.product.allinone.FetchVoipSubscriptionDetails
import nl.fennotec.app.domain.product.allinone.ObserveAllInOneDashboard
import nl.fennotec.app.domain.product.allinone.UpdateTvPackage
import nl.fennotec.app.domain.product.allinone.UpdateTvReceivers
import nl.fennotec.app.domain.product.allinone.UpdateVoipPackage
import nl.fennotec.app.domain.product.contract.ContractProductBinder
import nl.fennotec.app.domain.product.contract.ContractSource
import nl.fennotec.app.domain.product.deeplink.DeeplinkProductMapper
import nl.fennotec.app.domain.product.deeplink.DeeplinkProductRouter
import nl.fennotec.app.domain.product.deeplink.DeeplinkProductSource
import nl.fennotec.app.domain.product.deeplink.FetchEnergyChangeStartDeeplink
import nl.fennotec.app.domain.product.deeplink.FetchEnergyRenewalOfferDeeplink
import nl.fennotec.app.domain.product.deeplink.FetchMobileRenewalOfferDeeplink
import nl.fennotec.app.domain.product.deeplink.FetchMoveDeeplink
import nl.fennotec.app.domain.product.energy.EnergyBillHolder
import nl.fennotec.app.domain.product.energy.EnergyContractHolder
import nl.fennotec.app.domain.product.energy.EnergyCostHolder
import nl.fennotec.app.domain.product.energy.EnergyDataWithSettings
import nl.fennotec.app.domain.product.energy.EnergyInsightHolder
import nl.fennotec.app.domain.product.energy.EnergyMapper
import nl.fennotec.app.domain.product.energy.EnergyMandateRepository
import nl.fennotec.app.domain.product.energy.EnergyMeterHolder
import nl.fennotec.app.domain.product.energy.EnergyMetaDataFlow
import nl.fennotec.app.domain.product.energy.EnergyOfferHolder
import nl.fennotec.app.domain.product.energy.EnergyPeriodHolder
import nl.fennotec.app.domain.product.energy.EnergyPriceHolder
import nl.fennotec.app.domain.product.energy.EnergyProductHolder
import nl.fennotec.app.domain.product.energy.EnergyReadingHolder
import nl.fennotec.app.domain.product.energy.EnergyStateHolder
import nl.fennotec.app.domain.product.energy.EnergyUsageHolder
import nl.fennotec.app.domain.product.energy.FetchEnergyInsight
import nl.fennotec.app.domain.product.energy.FetchMonthlyAmountSuggestion
import nl.fennotec.app.domain.product.energy.FetchMelreRoDetails
import nl.fennotec.app.domain.product.energy.GetActiveEnergyContractTypes
import nl.fennotec.app.domain.product.energy.MarkAllocationPermissionPopUpShown
import nl.fennotec.app.domain.product.energy.MonthlyAmountSuggestionFlow
import nl.fennotec.app.domain.product.energy.ProductHasNoSmartMeter
import nl.fennotec.app.domain.product.energy.ShouldShowAllocationPermissionPopUp
import nl.fennotec.app.domain.product.energy.UpdateAllocationMandate
import nl.fennotec.app.domain.product.energy.UpdateDailyReadingsMandate
import nl.fennotec.app.domain.product.energy.UpdateMonthlyAmount
import nl.fennotec.app.domain.product.energy.comparison.FetchEnergyHouseHoldUsageComparison
import nl.fennotec.app.domain.product.energy.free.TelnoRaMapper
import nl.fennotec.app.domain.product.energy.free.TelnoRaStateProvider
import nl.fennotec.app.domain.product.energy.free.GetTelnoRaInsight
import nl.fennotec.app.domain.product.energy.free.GetTelnoRaState
import nl.fennotec.app.domain.product.energy.free.IsCurrentProductTelnoRa
import nl.fennotec.app.domain.product.energy.tariffs.EnergyTariffHolder
import nl.fennotec.app.domain.product.energy.tariffs.FetchAllEnergyTariffs
import nl.fennotec.app.domain.product.energy.tariffs.FetchTariffDays
import nl.fennotec.app.domain.product.energy.usagecosts.FetchAllEnergyUsageCosts
import nl.fennotec.app.domain.product.energy.usagecosts.FetchUsageCostsPeriods
import nl.fennotec.app.domain.product.energy.usagecosts.UsageCostsHolder
import nl.fennotec.app.domain.product.invoice.InvoiceHolder
import nl.fennotec.app.domain.product.invoice.InvoiceProvider
import nl.fennotec.app.domain.product.mobile.ActivateSimCard
import nl.fennotec.app.domain.product.mobile.CreateMobileExtraCreditOrder
import nl.fennotec.app.domain.product.mobile.CreateMobileExtraDataOrder
import nl.fennotec.app.domain.product.mobile.FetchMobileExtraData
import nl.fennotec.app.domain.product.mobile.FetchSimCardDetails
import nl.fennotec.app.domain.product.mobile.MobileHolder
import nl.fennotec.app.domain.product.mobile.MobilePlaceholder
import nl.fennotec.app.domain.product.mobile.ObserveMobileDashboard
import nl.fennotec.app.domain.product.mobile.ObserveMobileOrderPaymentStatus
import nl.fennotec.app.domain.product.payment.IbanValidator
import nl.fennotec.app.domain.product.payment.UpdateIban
import nl.fennotec.app.domain.renewal.DismissDashboardRenewalOffer
import nl.fennotec.app.domain.renewal.ObserveContractRenewalOffer
import nl.fennotec.app.domain.renewal.RenewalDataHolder
import nl.fennotec.app.domain.renewal.RenewalHolder
import nl.fennotec.app.domain.renewal.RenewalProvider
import nl.fennotec.app.domain.renewal.RenewalStatusProvider
import nl.fennotec.app.domain.timeline.GetTimeline
import nl.fennotec.app.domain.timeline.MarkTimelineItemAsRead
import nl.fennotec.app.domain.timeline.TimelineHolder
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The module builder runs its lambda at once, with the new Module as receiver, so passing this
 * forwards that same Module to registerDefinitions. Because the registrations live in a plain
 * function, they can be applied to any Module instance, not only this one. appModule is a
 * top-level val, so this Module is built once, when the file's declarations are first used.
 */
val appModule = module { registerDefinitions(this) }

/**
 * The order of the calls below has no effect. A factory is only looked up when something requests
 * it, so a definition may call get() for a type that is registered further down the list. For
 * example, ProductSource can depend on a holder declared near the end, and that still resolves.
 * The function returns nothing and keeps no state; every definition lives inside the Module it is
 * given.
 */
fun registerDefinitions(module: Module) {
    // Each get() takes its type from the matching constructor parameter, so
    // AccountRepositories(get(), get(), get()) makes three lookups, one per parameter in
    // declaration order. If any of those three types has no definition in the loaded modules, Koin
    // throws when AccountRepositories is requested, not when this line runs. The type argument of
    // factory is the lookup key. A request for an interface or supertype of AccountRepositories
    // finds nothing unless an extra binding is declared for it.
    module.factory<AccountRepositories> { AccountRepositories(get(), get(), get()) }
    module.factory<AccountLocalSource> { AccountLocalSource(get(), get(), get()) }
    module.factory<AccountStorage> { AccountStorage(get(), get(), get()) }
    module.factory<AccountRemoteSource> { AccountRemoteSource(get(), get(), get()) }
    // LoginUser's single dependency is resolved again on every request. So two LoginUser objects
    // obtained separately never share that dependency object whenever it also comes from a factory
    // definition.
    module.factory<LoginUser> { LoginUser(get()) }
    module.factory<AccountSyncer> { AccountSyncer(get(), get(), get()) }
    module.factory<AccountMapper> { AccountMapper(get(), get(), get()) }
    module.factory<AccountUpdater> { AccountUpdater(get(), get(), get()) }
    module.factory<AppUpdateCheck> { AppUpdateCheck(get(), get()) }
    module.factory<PreferredAppUpdateCheck> { PreferredAppUpdateCheck(get()) }
    module.factory<AppPreferences> { AppPreferences(get()) }
    module.factory<ReviewPromptStore> { ReviewPromptStore(get()) }
    module.factory<OnboardingStore> { OnboardingStore(get()) }
    module.factory<ContactPersonRepository> { ContactPersonRepository(get()) }
    module.factory<ObserveContactPersonDetails> { ObserveContactPersonDetails(get()) }
    // ContactPersonObserver needs four arguments. A new ContactPersonObserver also builds new
    // instances of whichever of those four come from factory definitions, and so on down their own
    // dependencies. The work done per request therefore grows with the depth of the graph below
    // it.
    module.factory<ContactPersonObserver> { ContactPersonObserver(get(), get(), get(), get()) }
    module.factory<SynchronizeContactPerson> { SynchronizeContactPerson(get()) }
    module.factory<ContactPersonMapper> { ContactPersonMapper(get(), get(), get(), get()) }
    module.factory<CrossSellSource> { CrossSellSource(get()) }
    module.factory<FetchAllInOneCrossSellOffer> { FetchAllInOneCrossSellOffer(get(), get()) }
    module.factory<CrossSellMapper> { CrossSellMapper(get(), get(), get()) }
    module.factory<CrossSellUpdater> { CrossSellUpdater(get(), get()) }
    module.factory<CrossSellConfig> { CrossSellConfig(get()) }
    module.factory<ObserveDashboardCrossSellOffer> { ObserveDashboardCrossSellOffer(get(), get()) }
    // The number of get() calls must equal the number of constructor parameters ProductSource
    // takes, here four. Adding or removing a parameter means changing this line, otherwise the
    // call no longer compiles. get() works only when each parameter type is unambiguous in the
    // container. Two parameters of the same type both receive whatever that one definition yields.
    module.factory<ProductSource> { ProductSource(get(), get(), get(), get()) }
    module.factory<FetchDashboardNews> { FetchDashboardNews(get(), get(), get()) }
    module.factory<NewsSource> { NewsSource(get(), get(), get()) }
    module.factory<NotificationPreferences> { NotificationPreferences(get()) }
    module.factory<NotificationSetup> { NotificationSetup(get(), get()) }
    module.factory<NotificationChannels> { NotificationChannels(get()) }
    module.factory<SettingsStore> { SettingsStore(get()) }
    module.factory<SettingsSync> { SettingsSync(get()) }
    module.factory<FetchFeedbackIdentifier> { FetchFeedbackIdentifier(get()) }
    module.factory<FetchProducts> { FetchProducts(get()) }
    // A dependency cycle between factory definitions, where A needs B and B needs A, would make
    // resolution recurse without end. Factories never hold a half-built instance to hand back. Any
    // new constructor parameter added to these classes has to keep the graph acyclic for requests
    // to finish.
    module.factory<ObserveActiveProductChange> { ObserveActiveProductChange(get(), get()) }
    module.factory<ProductObserver> { ProductObserver(get()) }
    module.factory<ProductFetcher> { ProductFetcher(get(), get(), get()) }
    module.factory<ObserveProducts> { ObserveProducts(get(), get(), get()) }
    module.factory<ProductRemover> { ProductRemover(get()) }
    module.factory<AllInOneRepository> { AllInOneRepository(get()) }
    module.factory<FetchTvSubscriptionDetails> { FetchTvSubscriptionDetails(get(), get()) }
    module.factory<FetchVoipSubscriptionDetails> { FetchVoipSubscriptionDetails(get()) }
    module.factory<ObserveAllInOneDashboard> { ObserveAllInOneDashboard(get(), get(), get()) }
    module.factory<UpdateTvPackage> { UpdateTvPackage(get(), get()) }
    module.factory<UpdateTvReceivers> { UpdateTvReceivers(get(), get()) }
    module.factory<UpdateVoipPackage> { UpdateVoipPackage(get()) }
    module.factory<ContractSource> { ContractSource(get()) }
    module.factory<ContractProductBinder> { ContractProductBinder(get()) }
    module.factory<DeeplinkProductSource> { DeeplinkProductSource(get()) }
    module.factory<FetchEnergyChangeStartDeeplink> { FetchEnergyChangeStartDeeplink(get()) }
    module.factory<DeeplinkProductMapper> { DeeplinkProductMapper(get()) }
    module.factory<FetchEnergyRenewalOfferDeeplink> { FetchEnergyRenewalOfferDeeplink(get()) }
    module.factory<FetchMobileRenewalOfferDeeplink> { FetchMobileRenewalOfferDeeplink(get()) }
    module.factory<FetchMoveDeeplink> { FetchMoveDeeplink(get()) }
    module.factory<DeeplinkProductRouter> { DeeplinkProductRouter(get()) }
    module.factory<EnergyMapper> { EnergyMapper(get()) }
    module.factory<EnergyPriceHolder> { EnergyPriceHolder(get()) }
    module.factory<FetchEnergyInsight> { FetchEnergyInsight(get()) }
    module.factory<FetchMonthlyAmountSuggestion> { FetchMonthlyAmountSuggestion(get()) }
    module.factory<FetchMelreRoDetails> { FetchMelreRoDetails(get()) }
    module.factory<GetActiveEnergyContractTypes> { GetActiveEnergyContractTypes(get(), get()) }
    // A consumer that requests EnergyStateHolder receives a different object from any other
    // consumer's. Any state one of them keeps in memory is therefore not visible to the other
    // through this module. The same holds for every holder class registered below.
    module.factory<EnergyStateHolder> { EnergyStateHolder(get(), get()) }
    module.factory<MarkAllocationPermissionPopUpShown> { MarkAllocationPermissionPopUpShown(get()) }
    module.factory<EnergyUsageHolder> { EnergyUsageHolder(get(), get()) }
    module.factory<EnergyContractHolder> { EnergyContractHolder(get(), get(), get()) }
    module.factory<EnergyMeterHolder> { EnergyMeterHolder(get(), get()) }
    module.factory<EnergyInsightHolder> { EnergyInsightHolder(get(), get()) }
    module.factory<EnergyMandateRepository> { EnergyMandateRepository(get(), get()) }
    module.factory<EnergyMetaDataFlow> { EnergyMetaDataFlow(get(), get()) }
    module.factory<EnergyPeriodHolder> { EnergyPeriodHolder(get()) }
    module.factory<EnergyProductHolder> { EnergyProductHolder(get(), get()) }
    module.factory<MonthlyAmountSuggestionFlow> { MonthlyAmountSuggestionFlow(get(), get()) }
    module.factory<EnergyCostHolder> { EnergyCostHolder(get(), get()) }
    module.factory<ProductHasNoSmartMeter> { ProductHasNoSmartMeter(get(), get()) }
    module.factory<ShouldShowAllocationPermissionPopUp> { ShouldShowAllocationPermissionPopUp(get(), get()) }
    module.factory<EnergyBillHolder> { EnergyBillHolder(get()) }
    // EnergyDataWithSettings takes three resolved arguments. Each request re-runs those three
    // lookups and the constructor, so a consumer that asks for it inside a loop gets a new object
    // every time rather than a reused one.
    module.factory<EnergyDataWithSettings> { EnergyDataWithSettings(get(), get(), get()) }
    module.factory<EnergyOfferHolder> { EnergyOfferHolder(get(), get(), get()) }
    module.factory<UpdateAllocationMandate> { UpdateAllocationMandate(get(), get()) }
    module.factory<UpdateDailyReadingsMandate> { UpdateDailyReadingsMandate(get()) }
    module.factory<EnergyReadingHolder> { EnergyReadingHolder(get(), get()) }
    module.factory<UpdateMonthlyAmount> { UpdateMonthlyAmount(get()) }
    module.factory<FetchEnergyHouseHoldUsageComparison> { FetchEnergyHouseHoldUsageComparison(get(), get()) }
    // AuthConfig is registered among the energy definitions. Its position has no effect, because
    // lookup is by key and not by order. It is built with three resolved arguments, like any other
    // factory here.
    module.factory<AuthConfig> { AuthConfig(get(), get(), get()) }
    module.factory<TelnoRaMapper> { TelnoRaMapper(get()) }
    module.factory<GetTelnoRaInsight> { GetTelnoRaInsight(get()) }
    module.factory<GetTelnoRaState> { GetTelnoRaState(get(), get()) }
    module.factory<IsCurrentProductTelnoRa> { IsCurrentProductTelnoRa(get(), get()) }
    module.factory<TelnoRaStateProvider> { TelnoRaStateProvider(get(), get()) }
    // ProductHolder and ProductRefHolder are keyed by the classes imported from app.budget.
    // Another class with the same simple name from a different package could only be added beside
    // them under an import alias, and it would get its own separate key.
    module.factory<ProductHolder> { ProductHolder(get()) }
    module.factory<ProductRefHolder> { ProductRefHolder(get(), get()) }
    module.factory<FetchAllEnergyTariffs> { FetchAllEnergyTariffs(get(), get()) }
    module.factory<FetchTariffDays> { FetchTariffDays(get()) }
    module.factory<EnergyTariffHolder> { EnergyTariffHolder(get()) }
    module.factory<FetchAllEnergyUsageCosts> { FetchAllEnergyUsageCosts(get()) }
    module.factory<FetchUsageCostsPeriods> { FetchUsageCostsPeriods(get(), get()) }
    module.factory<UsageCostsHolder> { UsageCostsHolder(get(), get()) }
    // InvoiceHolder and InvoiceProvider are independent keys, even if one of them is a constructor
    // argument of the other. Requesting InvoiceHolder then builds its own InvoiceProvider rather
    // than reusing one that was requested earlier.
    module.factory<InvoiceHolder> { InvoiceHolder(get(), get()) }
    module.factory<InvoiceProvider> { InvoiceProvider(get()) }
    module.factory<ActivateSimCard> { ActivateSimCard(get()) }
    module.factory<CreateMobileExtraCreditOrder> { CreateMobileExtraCreditOrder(get(), get()) }
    module.factory<CreateMobileExtraDataOrder> { CreateMobileExtraDataOrder(get(), get()) }
    // MobileHolder and MobilePlaceholder are each created fresh per request with one resolved
    // argument. A screen that requests both gets two unrelated objects, each with its own
    // dependency instance.
    module.factory<MobileHolder> { MobileHolder(get()) }
    module.factory<FetchMobileExtraData> { FetchMobileExtraData(get()) }
    module.factory<FetchSimCardDetails> { FetchSimCardDetails(get()) }
    module.factory<ObserveMobileDashboard> { ObserveMobileDashboard(get(), get()) }
    module.factory<ObserveMobileOrderPaymentStatus> { ObserveMobileOrderPaymentStatus(get()) }
    module.factory<MobilePlaceholder> { MobilePlaceholder(get()) }
    // Each of the four wrapper classes is its own key. A consumer that asks for HqWrapperA never
    // receives HqWrapperB, C or D, even if they share a supertype, because no extra binding is
    // declared for any of them.
    module.factory<HqWrapperA> { HqWrapperA(get()) }
    module.factory<HqWrapperB> { HqWrapperB(get(), get()) }
    module.factory<HqWrapperC> { HqWrapperC(get(), get()) }
    module.factory<HqWrapperD> { HqWrapperD(get()) }
    // UpdateIban and IbanValidator are separate factories. If UpdateIban's parameter is of type
    // IbanValidator, the get() on this line resolves it through the definition on the next line,
    // since lookup ignores order.
    module.factory<UpdateIban> { UpdateIban(get()) }
    module.factory<IbanValidator> { IbanValidator(get()) }
    // RenewalOfferSheet is resolved through Koin like the domain classes. Each get() for it
    // constructs a new RenewalOfferSheet with its single dependency looked up at that moment.
    module.factory<RenewalOfferSheet> { RenewalOfferSheet(get()) }
    module.factory<DismissDashboardRenewalOffer> { DismissDashboardRenewalOffer(get()) }
    // RenewalProvider needs two arguments. The renewal definitions that follow may supply them or
    // take a RenewalProvider themselves, and either direction resolves because definitions are
    // only read on request.
    module.factory<RenewalProvider> { RenewalProvider(get(), get()) }
    module.factory<ObserveContractRenewalOffer> { ObserveContractRenewalOffer(get()) }
    module.factory<RenewalStatusProvider> { RenewalStatusProvider(get()) }
    module.factory<RenewalHolder> { RenewalHolder(get()) }
    module.factory<RenewalDataHolder> { RenewalDataHolder(get()) }
    // When AppStartup is requested during launch, its dependency is resolved at that moment. An
    // exception from a missing definition anywhere below it therefore surfaces at that first
    // launch-time request, not when the module is loaded.
    module.factory<AppStartup> { AppStartup(get()) }
    module.factory<ScreenRouter> { ScreenRouter(get()) }
    module.factory<ThemeStore> { ThemeStore(get()) }
    module.factory<LaunchChecker> { LaunchChecker(get()) }
    // DeepLinkStore gets a new instance per request. Anything it keeps in fields lasts only as
    // long as the object that holds the returned reference.
    module.factory<DeepLinkStore> { DeepLinkStore(get()) }
    module.factory<GetTimeline> { GetTimeline(get()) }
    module.factory<MarkTimelineItemAsRead> { MarkTimelineItemAsRead(get()) }
    // A new class resolved through get() needs its own factory line in this function or in another
    // loaded module. Koin does not construct a class on its own, and a lookup for an undeclared
    // type fails at request time.
    module.factory<TimelineHolder> { TimelineHolder(get()) }
}
