/*
 * Registers a fixed set of bean definitions into a module, or, for variant 0, hands a
 * UiEventHandler to consume; the variant given to the constructor decides which happens on every
 * call. In the registration branch every BeanDefinition is scoped to the root scope qualifier and
 * has a null qualifier. One AppMarker instance is shared by the first seven definitions. Most
 * definitions go through the same steps: build a factory, offer singletons for creation at start
 * when the module asks for it, append a secondary type, then store the factory in the module's
 * mappings under a key derived from that type and the definition's qualifiers. Five definitions
 * instead go through indexPrimaryType and get no mapping key here.
 */
package app.di3

import allinone.confirm.compose.AllInOneConfirmStrings
import analytics.AnalyticsTracker
import android.webkit.WebViewClient
import androidx.compose.foundation.text.z_2
import androidx.datastore.preferences.protobuf.e_2
import app.allinone.confirm.AllInOneConfirmStrings as AllInOneConfirmStringsAlt
import app.content.ui.BankSelectionViewModel
import app.dashboard.actions.CountdownLabelsFactory
import app.dashboard.actions.OfferUrlFactory
import app.di2.AccountDefinition
import app.di2.AccountDefinitions
import app.di2.AnalyticsDefinitions
import app.di2.AppOpenDefinitions
import app.di2.AuthDefinitions
import app.di2.ConfirmationActionsLambda
import app.di2.ContentEnergyUsageDefinitions
import app.di2.ContentPaymentEnergyDefinitions
import app.di2.ContextEnergyDefinitions
import app.di2.ContractItemRenderer
import app.di2.DashboardDefinitions
import app.di2.DashboardDefinitions3
import app.di2.DownloadClickHandler
import app.di2.LanteRiaDefinition
import app.di2.EnergyDashboardDefinitions
import app.di2.EnergyDataDefinitions
import app.di2.EnergyDefinition
import app.di2.EnergyDefinitions
import app.di2.EnergyDefinitions3
import app.di2.EnergyFactoryDefinitions
import app.di2.EnergyUsageDefinitions
import app.di2.ExtraDataDefinitions
import app.di2.FeatureFlags
import app.di2.KoinFactoryDefinitions
import app.di2.MarkerDefinitions
import app.di2.MiscDefinitions
import app.di2.MobileSimCardDefinition
import app.di2.ModuleRootDefinitions
import app.di2.PaymentAnalyticsDefinitions
import app.di2.PersonalAdviceDefinitions
import app.di2.PersonalAdviceNavigationDefinitions
import app.di2.ProductDefinitions
import app.di2.RenewalOfferBottomSheets
import app.di2.RepositoryAndUseCaseDefinitions
import app.di2.SessionDefinitions
import app.di2.SupportContactDefinitions
import app.di2.SystemDefinitions
import app.di2.TariffDefinitions
import app.di2.TimelineDefinitions2
import app.di2.TrackingDefinitions
import app.di2.UpdateMonthlyAmountDefinitions
import app.greeting.AndroidGreetingProvider
import app.main.AppOpenTracker
import app.notification.permission.NotificationPermissionProvider
import app.pdf.PdfOpener
import app.pricing.text.MelreRoStringProvider
import app.pricing.text.PriceStringProvider
import app.review.ReviewLifecycleCallbacks
import auth.webview.AuthWebViewClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.jalsanix.generic.content.compose.presentation.ContentPageTracker
import com.jalsanix.utility.bouncer.scenario.versioncheck.SingleFactoryBuilder
import com.lorrovia.sdk.ubform.f_2
import contact.ContactInfoSource
import device.DeviceInfoProvider
import feature.ApiFeatureProvider
import feedback.UsabillaEvents
import greeting.GreetingProvider
import inject.module.Module
import inject.registry.ScopeRegistry
import logger.Logger
import logging.ConsoleLogTree
import logging.CrashReportingTree
import logging.LogFormatter
import nl.fennotec.app.ActivityLifecycleDefaults
import nl.fennotec.app.AppMarker
import nl.fennotec.app.LorroviaActivityCallbacks
import nl.fennotec.app.dashboard.allinone.AllInOneDashboardStringProvider
import nl.fennotec.app.dashboard.discount.OfferUrlProvider
import nl.fennotec.app.dashboard.energy.DynamicPlanTitleProvider
import nl.fennotec.app.dashboard.energy.EnergyCountdownLabels
import nl.fennotec.app.dashboard.energy.EnergyDashboardSetupLambda
import nl.fennotec.app.dashboard.energy.EnergyInsightDetailsTexts
import nl.fennotec.app.dashboard.energy.costs.LanteRiaAxisLabels
import nl.fennotec.app.dashboard.energy.editmonthly.personaladvice.AmountTextProvider
import nl.fennotec.app.dashboard.energy.editmonthly.personaladvice.PersonalAdviceNavigator
import nl.fennotec.app.dashboard.energy.usage.EnergyUsageStringProvider
import nl.fennotec.app.dashboard.mobile.MobileDashboardStrings
import nl.fennotec.app.dashboard.mobile.extradata.ExtraDataStringProvider
import nl.fennotec.app.data.authorisation.AuthorisationCredentials
import nl.fennotec.app.domain.generic.FeatureToggles
import nl.fennotec.app.generic.analytics.AppAnalyticsTracker
import nl.fennotec.app.generic.content.ContentPageTrackerImpl
import nl.fennotec.app.generic.content.ContentSynchronizer
import nl.fennotec.app.login.LoginNavigator
import nl.fennotec.app.login.state.LoggedInStateHandler
import nl.fennotec.app.more.contract.TvCardRecordingTexts
import nl.fennotec.app.notification.NotificationSynchronizer
import nl.fennotec.app.presentation.dashboard.allinone.AllInOneDashboardStrings
import nl.fennotec.app.presentation.dashboard.discount.CombiDiscountTexts
import nl.fennotec.app.presentation.dashboard.energy.EnergyEventFactory
import nl.fennotec.app.presentation.dashboard.energy.EnergyStrings
import nl.fennotec.app.presentation.dashboard.energy.costs.CostsLabelFormatter
import nl.fennotec.app.presentation.dashboard.energy.free.countdown.CountdownSource
import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.personaladvice.PersonalAdviceActions
import nl.fennotec.app.presentation.dashboard.energy.monthlyamount.personaladvice.PersonalAdviceSource
import nl.fennotec.app.presentation.dashboard.energy.usage.UsageTexts
import nl.fennotec.app.presentation.dashboard.mobile.MobileDashboardTexts
import nl.fennotec.app.presentation.dashboard.mobile.extradata.ExtraDataSource
import nl.fennotec.app.presentation.login.LoginActions
import nl.fennotec.app.presentation.more.contract.ContractView
import nl.fennotec.app.support.contact.ContactInfoProvider
import okhttp3.t_2
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.a_2
import permission.PermissionChecker
import pricing.PriceCapStrings
import pricing.PriceStrings
import session.SessionManager
import session.listener.SessionCallbacks
import system.SystemInfoProvider
import timeline.TimelineRemoteSource
import token.TokenProvider
import tracking.TrackingSource

/**
 * Behaviour is fixed by variant: 0 selects the UI event branch, and every other value, negative or
 * positive, selects module registration. Because it implements Function1<Any?, Unit>, an instance
 * can be passed wherever a (Any?) -> Unit is expected. The argument type it needs still depends on
 * variant, and the compiler cannot check that.
 */
class ModuleInitializer(
    val variant: Int,
) : Function1<Any?, Unit> {
    /**
     * The argument arrives untyped and is cast according to variant. A value of the wrong type, or
     * null, makes the cast throw before any handler is consumed or any definition is registered.
     * The function returns Unit in both branches.
     */
    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                // Only this branch treats value as a UiEventHandler, and nothing is added to any
                // module on this path.
                val uiEventHandler = value as UiEventHandler
                uiEventHandler.consume()
            }

            else -> {
                // All factories below are built against this one module and stored in its
                // mappings. Calling invoke again with the same module repeats every step,
                // including the createdAtStart preparation and each mapping assignment.
                val moduleDefinition = value as Module
                val rootModule = ModuleRootDefinitions.rootModule
                // A new AppMarker is created on each call and passed to MarkerDefinitions through
                // TrackingDefinitions. Those seven definitions therefore share this instance,
                // while the later definitions are constructed from an integer alone.
                val tours = AppMarker()
                val markerDefinitions = MarkerDefinitions(tours)
                // Every BeanDefinition below takes this value as its scope and null as its
                // qualifier. Mapping keys are therefore built from the same qualifier and scope in
                // every block and differ only in the type passed with them.
                val rootQualifier = ScopeRegistry.rootScopeQualifier

                // Singleton definitions are always built with SingleFactoryBuilder.build, and
                // Kind.Factory definitions with e_2.b; this pairing holds for every block below.
                // Each definition starts with emptyList() as its secondary types.
                val markerFactory = SingleFactoryBuilder.build(
                    BeanDefinition(rootQualifier, t_2.a_2::class, null, markerDefinitions, Kind.Singleton, emptyList()),
                    moduleDefinition,
                )
                // The flag is read once and reused for all six singleton definitions: the marker,
                // API feature, activity callbacks, app open tracker, system info and logged-in
                // state. Factory-kind definitions never consult it.
                val createdAtStart = moduleDefinition.createdAtStart
                if (createdAtStart) {
                    // A singleton is offered for creation at start only when the module flag is
                    // set. The object passed here is the same factory object whose definition is
                    // changed and stored in mappings right after.
                    moduleDefinition.prepareForCreationAtStart(markerFactory)
                }
                val markerType = t_2.a_2::class
                // secondaryTypes starts as the empty list given to BeanDefinition, so after this
                // line it holds exactly one entry. + builds a new list instead of adding in place,
                // so the assignment is what keeps the added type.
                markerFactory.beanDefinition.secondaryTypes = markerFactory.beanDefinition.secondaryTypes + markerType
                // The key is built from values read back from the factory's own definition, so it
                // matches what was passed to BeanDefinition. Here that is the marker type, a null
                // qualifier and the root scope qualifier.
                val markerMapping = z_2.d(markerType, markerFactory.beanDefinition.qualifier, markerFactory.beanDefinition.scopeQualifier)
                // Storing the factory under the secondary-type key is the step that puts it into
                // this module's mappings. Skipping it leaves the factory built but absent from
                // mappings.
                moduleDefinition.mappings[markerMapping] = markerFactory

                // This is a Factory-kind definition built through e_2.b. Unlike the singletons, it
                // is never offered for creation at start, whatever createdAtStart says.
                val analyticsFactory = e_2.b(
                    BeanDefinition(rootQualifier, FirebaseAnalytics::class, null, AnalyticsDefinitions(tours), Kind.Factory, emptyList()),
                    moduleDefinition,
                )
                // The primary and secondary types are the same class here, as they are for the
                // timeline, device info, feature toggle, API feature and tracking blocks. From the
                // activity callbacks block on, most entries pair a concrete class with a different
                // secondary type.
                val analyticsType = FirebaseAnalytics::class
                analyticsFactory.beanDefinition.secondaryTypes = analyticsFactory.beanDefinition.secondaryTypes + analyticsType
                val analyticsMapping = z_2.d(analyticsType, analyticsFactory.beanDefinition.qualifier, analyticsFactory.beanDefinition.scopeQualifier)
                moduleDefinition.mappings[analyticsMapping] = analyticsFactory

                // EnergyDashboardSetupLambda is the only definition given both an integer and the
                // shared AppMarker. OfferUrlFactory and CountdownLabelsFactory are the only other
                // definitions constructed with 1 instead of 0.
                val timelineFactory = e_2.b(
                    BeanDefinition(rootQualifier, TimelineRemoteSource::class, null, EnergyDashboardSetupLambda(1, tours), Kind.Factory, emptyList()),
                    moduleDefinition,
                )
                val timelineType = TimelineRemoteSource::class
                timelineFactory.beanDefinition.secondaryTypes = timelineFactory.beanDefinition.secondaryTypes + timelineType
                val timelineMapping = z_2.d(timelineType, timelineFactory.beanDefinition.qualifier, timelineFactory.beanDefinition.scopeQualifier)
                moduleDefinition.mappings[timelineMapping] = timelineFactory

                // ContractItemRenderer receives the shared AppMarker and serves as the definition
                // for DeviceInfoProvider. Its key comes from DeviceInfoProvider with the same null
                // qualifier and root scope as every other entry.
                val deviceInfoFactory = e_2.b(
                    BeanDefinition(rootQualifier, DeviceInfoProvider::class, null, ContractItemRenderer(tours), Kind.Factory, emptyList()),
                    moduleDefinition,
                )
                val deviceInfoType = DeviceInfoProvider::class
                deviceInfoFactory.beanDefinition.secondaryTypes = deviceInfoFactory.beanDefinition.secondaryTypes + deviceInfoType
                val deviceInfoMapping = z_2.d(deviceInfoType, deviceInfoFactory.beanDefinition.qualifier, deviceInfoFactory.beanDefinition.scopeQualifier)
                moduleDefinition.mappings[deviceInfoMapping] = deviceInfoFactory

                // This block is declared Kind.Factory, so it skips the createdAtStart check that
                // the next block, a singleton, performs.
                val featureTogglesFactory = e_2.b(
                    BeanDefinition(rootQualifier, FeatureToggles::class, null, FeatureFlags(tours), Kind.Factory, emptyList()),
                    moduleDefinition,
                )
                val featureTogglesType = FeatureToggles::class
                featureTogglesFactory.beanDefinition.secondaryTypes = featureTogglesFactory.beanDefinition.secondaryTypes + featureTogglesType
                val featureTogglesMapping = z_2.d(featureTogglesType, featureTogglesFactory.beanDefinition.qualifier, featureTogglesFactory.beanDefinition.scopeQualifier)
                moduleDefinition.mappings[featureTogglesMapping] = featureTogglesFactory

                // This is the second singleton. Like the marker, it gets the createdAtStart check
                // before its secondary type is appended and before it is stored.
                val apiFeatureFactory = SingleFactoryBuilder.build(
                    BeanDefinition(rootQualifier, ApiFeatureProvider::class, null, DownloadClickHandler(tours), Kind.Singleton, emptyList()),
                    moduleDefinition,
                )
                if (createdAtStart) {
                    moduleDefinition.prepareForCreationAtStart(apiFeatureFactory)
                }
                val apiFeatureType = ApiFeatureProvider::class
                apiFeatureFactory.beanDefinition.secondaryTypes = apiFeatureFactory.beanDefinition.secondaryTypes + apiFeatureType
                val apiFeatureMapping = z_2.d(apiFeatureType, apiFeatureFactory.beanDefinition.qualifier, apiFeatureFactory.beanDefinition.scopeQualifier)
                moduleDefinition.mappings[apiFeatureMapping] = apiFeatureFactory

                // This is the last definition that receives the shared AppMarker. Replacing tours
                // here would leave the earlier six definitions still sharing the one instance.
                val trackingFactory = e_2.b(
                    BeanDefinition(rootQualifier, TrackingSource::class, null, TrackingDefinitions(tours), Kind.Factory, emptyList()),
                    moduleDefinition,
                )
                val trackingType = TrackingSource::class
                trackingFactory.beanDefinition.secondaryTypes = trackingFactory.beanDefinition.secondaryTypes + trackingType
                val trackingMapping = z_2.d(trackingType, trackingFactory.beanDefinition.qualifier, trackingFactory.beanDefinition.scopeQualifier)
                moduleDefinition.mappings[trackingMapping] = trackingFactory

                // ProductDefinitions(0) is the definition for the singleton
                // LorroviaActivityCallbacks. Its primary type differs from the secondary type
                // assigned below.
                val lorroviaCallbacksFactory = SingleFactoryBuilder.build(
                    BeanDefinition(rootQualifier, LorroviaActivityCallbacks::class, null, ProductDefinitions(0), Kind.Singleton, emptyList()),
                    moduleDefinition,
                )
                if (createdAtStart) {
                    moduleDefinition.prepareForCreationAtStart(lorroviaCallbacksFactory)
                }
                // ActivityLifecycleDefaults is the secondary type in three blocks: this one, the
                // AppOpenTracker block and the ReviewLifecycleCallbacks block. Only
                // ActivityLifecycleDefaults, not LorroviaActivityCallbacks, is used to build this
                // block's key.
                val lorroviaCallbacksType = ActivityLifecycleDefaults::class
                lorroviaCallbacksFactory.beanDefinition.secondaryTypes = lorroviaCallbacksFactory.beanDefinition.secondaryTypes + lorroviaCallbacksType
                val lorroviaCallbacksMapping = z_2.d(lorroviaCallbacksType, lorroviaCallbacksFactory.beanDefinition.qualifier, lorroviaCallbacksFactory.beanDefinition.scopeQualifier)
                moduleDefinition.mappings[lorroviaCallbacksMapping] = lorroviaCallbacksFactory

                // This singleton is built from AppOpenDefinitions(0) and follows the same order as
                // the one above: build, optional preparation for start, then mapping.
                val appOpenFactory = SingleFactoryBuilder.build(
                    BeanDefinition(rootQualifier, AppOpenTracker::class, null, AppOpenDefinitions(0), Kind.Singleton, emptyList()),
                    moduleDefinition,
                )
                if (createdAtStart) {
                    moduleDefinition.prepareForCreationAtStart(appOpenFactory)
                }
                val appOpenType = ActivityLifecycleDefaults::class
                appOpenFactory.beanDefinition.secondaryTypes = appOpenFactory.beanDefinition.secondaryTypes + appOpenType
                // With a null qualifier and the same root scope, this key is computed from exactly
                // the same three inputs as the LorroviaActivityCallbacks key. This assignment is
                // the later of the two writes made with them.
                val appOpenMapping = z_2.d(appOpenType, appOpenFactory.beanDefinition.qualifier, appOpenFactory.beanDefinition.scopeQualifier)
                moduleDefinition.mappings[appOpenMapping] = appOpenFactory

                // SystemInfoProvider is a singleton and is offered for creation at start like the
                // others. Unlike them, it receives two secondary types instead of one.
                val systemInfoFactory = SingleFactoryBuilder.build(
                    BeanDefinition(rootQualifier, SystemInfoProvider::class, null, SystemDefinitions(0), Kind.Singleton, emptyList()),
                    moduleDefinition,
                )
                if (createdAtStart) {
                    moduleDefinition.prepareForCreationAtStart(systemInfoFactory)
                }
                // UsabillaEvents.Event and f_2 are appended in a single step, giving a list of two
                // entries. The loop then stores the same factory under a separate key for each, so
                // both keys point at one SystemInfoProvider factory.
                val systemInfoTypes = arrayOf(UsabillaEvents.Event::class, f_2::class)
                systemInfoFactory.beanDefinition.secondaryTypes = systemInfoFactory.beanDefinition.secondaryTypes + systemInfoTypes
                for (systemInfoType in systemInfoTypes) {
                    val systemInfoMapping = z_2.d(systemInfoType, systemInfoFactory.beanDefinition.qualifier, systemInfoFactory.beanDefinition.scopeQualifier)
                    moduleDefinition.mappings[systemInfoMapping] = systemInfoFactory
                }

                // LoggedInStateHandler is built and, if the flag is set, prepared for creation at
                // start. No secondary type is appended and nothing is written to mappings in this
                // block; it is the only factory here handled that way.
                val loggedInStateFactory = SingleFactoryBuilder.build(
                    BeanDefinition(rootQualifier, LoggedInStateHandler::class, null, AccountDefinition(0), Kind.Singleton, emptyList()),
                    moduleDefinition,
                )
                if (createdAtStart) {
                    moduleDefinition.prepareForCreationAtStart(loggedInStateFactory)
                }

                // ReviewLifecycleCallbacks is Factory kind, so it is not prepared for start. It
                // still shares the ActivityLifecycleDefaults secondary type with the two
                // singletons above.
                val reviewCallbacksFactory = e_2.b(
                    BeanDefinition(rootQualifier, ReviewLifecycleCallbacks::class, null, LanteRiaDefinition(0), Kind.Factory, emptyList()),
                    moduleDefinition,
                )
                val reviewCallbacksType = ActivityLifecycleDefaults::class
                reviewCallbacksFactory.beanDefinition.secondaryTypes = reviewCallbacksFactory.beanDefinition.secondaryTypes + reviewCallbacksType
                // This is the third key built from ActivityLifecycleDefaults, a null qualifier and
                // the root scope, and it is written after the other two. Reordering these three
                // blocks changes which factory is written last under those inputs.
                val reviewCallbacksMapping = z_2.d(reviewCallbacksType, reviewCallbacksFactory.beanDefinition.qualifier, reviewCallbacksFactory.beanDefinition.scopeQualifier)
                moduleDefinition.mappings[reviewCallbacksMapping] = reviewCallbacksFactory

                // The concrete AndroidGreetingProvider is the primary type, and the
                // interface-style GreetingProvider is the secondary type. Only GreetingProvider
                // feeds the key below.
                val greetingFactory = e_2.b(
                    BeanDefinition(rootQualifier, AndroidGreetingProvider::class, null, EnergyDataDefinitions(0), Kind.Factory, emptyList()),
                    moduleDefinition,
                )
                val greetingType = GreetingProvider::class
                greetingFactory.beanDefinition.secondaryTypes = greetingFactory.beanDefinition.secondaryTypes + greetingType
                val greetingMapping = z_2.d(greetingType, greetingFactory.beanDefinition.qualifier, greetingFactory.beanDefinition.scopeQualifier)
                moduleDefinition.mappings[greetingMapping] = greetingFactory

                // Changing the primary class here would not move the mapping, because the key is
                // built only from AllInOneDashboardStrings plus the shared qualifiers.
                val allInOneFactory = e_2.b(
                    BeanDefinition(rootQualifier, AllInOneDashboardStringProvider::class, null, EnergyDefinitions(0), Kind.Factory, emptyList()),
                    moduleDefinition,
                )
                val allInOneType = AllInOneDashboardStrings::class
                allInOneFactory.beanDefinition.secondaryTypes = allInOneFactory.beanDefinition.secondaryTypes + allInOneType
                val allInOneMapping = z_2.d(allInOneType, allInOneFactory.beanDefinition.qualifier, allInOneFactory.beanDefinition.scopeQualifier)
                moduleDefinition.mappings[allInOneMapping] = allInOneFactory

                val confirmStringsFactory = e_2.b(
                    BeanDefinition(rootQualifier, AllInOneConfirmStrings::class, null, ContextEnergyDefinitions(0), Kind.Factory, emptyList()),
                    moduleDefinition,
                )
                // AllInOneConfirmStringsAlt is the import alias for
                // app.allinone.confirm.AllInOneConfirmStrings. That is a different class from the
                // primary type allinone.confirm.compose.AllInOneConfirmStrings, even though both
                // have the same simple name. The alias is what lets both appear in this file.
                val confirmStringsType = AllInOneConfirmStringsAlt::class
                confirmStringsFactory.beanDefinition.secondaryTypes = confirmStringsFactory.beanDefinition.secondaryTypes + confirmStringsType
                val confirmStringsMapping = z_2.d(confirmStringsType, confirmStringsFactory.beanDefinition.qualifier, confirmStringsFactory.beanDefinition.scopeQualifier)
                moduleDefinition.mappings[confirmStringsMapping] = confirmStringsFactory

                // OfferUrlFactory is one of the definitions constructed with 1. Its
                // OfferUrlProvider result is keyed under CombiDiscountTexts.
                val offerUrlFactory = e_2.b(
                    BeanDefinition(rootQualifier, OfferUrlProvider::class, null, OfferUrlFactory(1), Kind.Factory, emptyList()),
                    moduleDefinition,
                )
                val offerUrlType = CombiDiscountTexts::class
                offerUrlFactory.beanDefinition.secondaryTypes = offerUrlFactory.beanDefinition.secondaryTypes + offerUrlType
                val offerUrlMapping = z_2.d(offerUrlType, offerUrlFactory.beanDefinition.qualifier, offerUrlFactory.beanDefinition.scopeQualifier)
                moduleDefinition.mappings[offerUrlMapping] = offerUrlFactory

                // CountdownLabelsFactory(1) backs EnergyCountdownLabels, and the stored key uses
                // CountdownSource. Code that needs this entry in mappings must go through
                // CountdownSource, not the concrete class.
                val countdownFactory = e_2.b(
                    BeanDefinition(rootQualifier, EnergyCountdownLabels::class, null, CountdownLabelsFactory(1), Kind.Factory, emptyList()),
                    moduleDefinition,
                )
                val countdownType = CountdownSource::class
                countdownFactory.beanDefinition.secondaryTypes = countdownFactory.beanDefinition.secondaryTypes + countdownType
                val countdownMapping = z_2.d(countdownType, countdownFactory.beanDefinition.qualifier, countdownFactory.beanDefinition.scopeQualifier)
                moduleDefinition.mappings[countdownMapping] = countdownFactory

                // DynamicPlanTitleProvider is stored under EnergyStrings. This pairs a provider
                // with a differently named secondary type, as in the blocks around it.
                val planTitleFactory = e_2.b(
                    BeanDefinition(rootQualifier, DynamicPlanTitleProvider::class, null, EnergyDashboardDefinitions(0), Kind.Factory, emptyList()),
                    moduleDefinition,
                )
                val planTitleType = EnergyStrings::class
                planTitleFactory.beanDefinition.secondaryTypes = planTitleFactory.beanDefinition.secondaryTypes + planTitleType
                val planTitleMapping = z_2.d(planTitleType, planTitleFactory.beanDefinition.qualifier, planTitleFactory.beanDefinition.scopeQualifier)
                moduleDefinition.mappings[planTitleMapping] = planTitleFactory

                // EnergyInsightDetailsTexts gets EnergyEventFactory as its only secondary type,
                // because the definition starts with an empty list.
                val insightDetailsFactory = e_2.b(
                    BeanDefinition(rootQualifier, EnergyInsightDetailsTexts::class, null, EnergyFactoryDefinitions(0), Kind.Factory, emptyList()),
                    moduleDefinition,
                )
                val insightDetailsType = EnergyEventFactory::class
                insightDetailsFactory.beanDefinition.secondaryTypes = insightDetailsFactory.beanDefinition.secondaryTypes + insightDetailsType
                val insightDetailsMapping = z_2.d(insightDetailsType, insightDetailsFactory.beanDefinition.qualifier, insightDetailsFactory.beanDefinition.scopeQualifier)
                moduleDefinition.mappings[insightDetailsMapping] = insightDetailsFactory

                // LanteRiaAxisLabels is keyed by CostsLabelFormatter and built from
                // EnergyDefinition(0), a different class from the EnergyDefinitions used for the
                // dashboard strings above.
                val costsAxisFactory = e_2.b(
                    BeanDefinition(rootQualifier, LanteRiaAxisLabels::class, null, EnergyDefinition(0), Kind.Factory, emptyList()),
                    moduleDefinition,
                )
                val costsAxisType = CostsLabelFormatter::class
                costsAxisFactory.beanDefinition.secondaryTypes = costsAxisFactory.beanDefinition.secondaryTypes + costsAxisType
                val costsAxisMapping = z_2.d(costsAxisType, costsAxisFactory.beanDefinition.qualifier, costsAxisFactory.beanDefinition.scopeQualifier)
                moduleDefinition.mappings[costsAxisMapping] = costsAxisFactory

                // The two personal advice blocks pair AmountTextProvider with
                // PersonalAdviceSource, and PersonalAdviceNavigator with PersonalAdviceActions.
                // Each is a separate Factory-kind entry with its own key.
                val amountTextFactory = e_2.b(
                    BeanDefinition(rootQualifier, AmountTextProvider::class, null, PersonalAdviceDefinitions(0), Kind.Factory, emptyList()),
                    moduleDefinition,
                )
                val amountTextType = PersonalAdviceSource::class
                amountTextFactory.beanDefinition.secondaryTypes = amountTextFactory.beanDefinition.secondaryTypes + amountTextType
                val amountTextMapping = z_2.d(amountTextType, amountTextFactory.beanDefinition.qualifier, amountTextFactory.beanDefinition.scopeQualifier)
                moduleDefinition.mappings[amountTextMapping] = amountTextFactory

                val adviceNavigatorFactory = e_2.b(
                    BeanDefinition(rootQualifier, PersonalAdviceNavigator::class, null, PersonalAdviceNavigationDefinitions(0), Kind.Factory, emptyList()),
                    moduleDefinition,
                )
                val adviceNavigatorType = PersonalAdviceActions::class
                adviceNavigatorFactory.beanDefinition.secondaryTypes = adviceNavigatorFactory.beanDefinition.secondaryTypes + adviceNavigatorType
                val adviceNavigatorMapping = z_2.d(adviceNavigatorType, adviceNavigatorFactory.beanDefinition.qualifier, adviceNavigatorFactory.beanDefinition.scopeQualifier)
                moduleDefinition.mappings[adviceNavigatorMapping] = adviceNavigatorFactory

                // EnergyUsageStringProvider is stored under UsageTexts. The definition comes from
                // EnergyUsageDefinitions(0), not from the ContentEnergyUsageDefinitions used for
                // the page tracker later.
                val usageStringsFactory = e_2.b(
                    BeanDefinition(rootQualifier, EnergyUsageStringProvider::class, null, EnergyUsageDefinitions(0), Kind.Factory, emptyList()),
                    moduleDefinition,
                )
                val usageStringsType = UsageTexts::class
                usageStringsFactory.beanDefinition.secondaryTypes = usageStringsFactory.beanDefinition.secondaryTypes + usageStringsType
                val usageStringsMapping = z_2.d(usageStringsType, usageStringsFactory.beanDefinition.qualifier, usageStringsFactory.beanDefinition.scopeQualifier)
                moduleDefinition.mappings[usageStringsMapping] = usageStringsFactory

                // MobileDashboardStrings is built from ConfirmationActionsLambda(0) and keyed
                // under MobileDashboardTexts. Like every block from the activity callbacks on, its
                // definition takes only an integer.
                val mobileStringsFactory = e_2.b(
                    BeanDefinition(rootQualifier, MobileDashboardStrings::class, null, ConfirmationActionsLambda(0), Kind.Factory, emptyList()),
                    moduleDefinition,
                )
                val mobileStringsType = MobileDashboardTexts::class
                mobileStringsFactory.beanDefinition.secondaryTypes = mobileStringsFactory.beanDefinition.secondaryTypes + mobileStringsType
                val mobileStringsMapping = z_2.d(mobileStringsType, mobileStringsFactory.beanDefinition.qualifier, mobileStringsFactory.beanDefinition.scopeQualifier)
                moduleDefinition.mappings[mobileStringsMapping] = mobileStringsFactory

                // ExtraDataStringProvider is keyed under ExtraDataSource. As a Factory-kind entry,
                // it is not affected by createdAtStart.
                val extraDataFactory = e_2.b(
                    BeanDefinition(rootQualifier, ExtraDataStringProvider::class, null, ExtraDataDefinitions(0), Kind.Factory, emptyList()),
                    moduleDefinition,
                )
                val extraDataType = ExtraDataSource::class
                extraDataFactory.beanDefinition.secondaryTypes = extraDataFactory.beanDefinition.secondaryTypes + extraDataType
                val extraDataMapping = z_2.d(extraDataType, extraDataFactory.beanDefinition.qualifier, extraDataFactory.beanDefinition.scopeQualifier)
                moduleDefinition.mappings[extraDataMapping] = extraDataFactory

                // AppAnalyticsTracker is keyed under AnalyticsTracker. This is separate from the
                // FirebaseAnalytics entry registered near the top, and their keys come from
                // different types.
                val appAnalyticsFactory = e_2.b(
                    BeanDefinition(rootQualifier, AppAnalyticsTracker::class, null, PaymentAnalyticsDefinitions(0), Kind.Factory, emptyList()),
                    moduleDefinition,
                )
                val appAnalyticsType = AnalyticsTracker::class
                appAnalyticsFactory.beanDefinition.secondaryTypes = appAnalyticsFactory.beanDefinition.secondaryTypes + appAnalyticsType
                val appAnalyticsMapping = z_2.d(appAnalyticsType, appAnalyticsFactory.beanDefinition.qualifier, appAnalyticsFactory.beanDefinition.scopeQualifier)
                moduleDefinition.mappings[appAnalyticsMapping] = appAnalyticsFactory

                // TokenProvider is built from TariffDefinitions(0) and keyed under
                // AuthorisationCredentials. Its key differs from the session and login keys
                // because each block uses a different secondary type.
                val tokenFactory = e_2.b(
                    BeanDefinition(rootQualifier, TokenProvider::class, null, TariffDefinitions(0), Kind.Factory, emptyList()),
                    moduleDefinition,
                )
                val tokenType = AuthorisationCredentials::class
                tokenFactory.beanDefinition.secondaryTypes = tokenFactory.beanDefinition.secondaryTypes + tokenType
                val tokenMapping = z_2.d(tokenType, tokenFactory.beanDefinition.qualifier, tokenFactory.beanDefinition.scopeQualifier)
                moduleDefinition.mappings[tokenMapping] = tokenFactory

                // ContentSynchronizer takes a different path: its definition is wrapped by a_2 and
                // passed to indexPrimaryType. There is no builder call, no secondary type appended
                // and no mappings entry written in this method.
                moduleDefinition.indexPrimaryType(
                    a_2(BeanDefinition(rootQualifier, ContentSynchronizer::class, null, ContentPaymentEnergyDefinitions(0), Kind.Factory, emptyList())),
                )

                // ContentPageTrackerImpl is keyed under ContentPageTracker. The factory is built
                // from ContentEnergyUsageDefinitions(0).
                val contentPageTrackerFactory = e_2.b(
                    BeanDefinition(rootQualifier, ContentPageTrackerImpl::class, null, ContentEnergyUsageDefinitions(0), Kind.Factory, emptyList()),
                    moduleDefinition,
                )
                val contentPageTrackerType = ContentPageTracker::class
                contentPageTrackerFactory.beanDefinition.secondaryTypes = contentPageTrackerFactory.beanDefinition.secondaryTypes + contentPageTrackerType
                val contentPageTrackerMapping = z_2.d(contentPageTrackerType, contentPageTrackerFactory.beanDefinition.qualifier, contentPageTrackerFactory.beanDefinition.scopeQualifier)
                moduleDefinition.mappings[contentPageTrackerMapping] = contentPageTrackerFactory

                val consoleLogFactory = e_2.b(
                    BeanDefinition(rootQualifier, ConsoleLogTree::class, null, RepositoryAndUseCaseDefinitions(0), Kind.Factory, emptyList()),
                    moduleDefinition,
                )
                // Logger.Tree is the secondary type for both the console and the crash reporting
                // trees. Each block appends it to its own definition, so each factory's
                // secondaryTypes holds one entry.
                val consoleLogType = Logger.Tree::class
                consoleLogFactory.beanDefinition.secondaryTypes = consoleLogFactory.beanDefinition.secondaryTypes + consoleLogType
                val consoleLogMapping = z_2.d(consoleLogType, consoleLogFactory.beanDefinition.qualifier, consoleLogFactory.beanDefinition.scopeQualifier)
                moduleDefinition.mappings[consoleLogMapping] = consoleLogFactory

                val crashReportingFactory = e_2.b(
                    BeanDefinition(rootQualifier, CrashReportingTree::class, null, DashboardDefinitions(0), Kind.Factory, emptyList()),
                    moduleDefinition,
                )
                val crashReportingType = Logger.Tree::class
                crashReportingFactory.beanDefinition.secondaryTypes = crashReportingFactory.beanDefinition.secondaryTypes + crashReportingType
                // This key is built from the same Logger.Tree, null qualifier and root scope as
                // the console tree key, and this assignment is the later of the two writes with
                // those inputs.
                val crashReportingMapping = z_2.d(crashReportingType, crashReportingFactory.beanDefinition.qualifier, crashReportingFactory.beanDefinition.scopeQualifier)
                moduleDefinition.mappings[crashReportingMapping] = crashReportingFactory

                // LogFormatter and PdfOpener follow the same indexPrimaryType path as
                // ContentSynchronizer, so neither gets a secondary type or a mapping key here.
                moduleDefinition.indexPrimaryType(
                    a_2(BeanDefinition(rootQualifier, LogFormatter::class, null, TimelineDefinitions2(0), Kind.Factory, emptyList())),
                )
                moduleDefinition.indexPrimaryType(
                    a_2(BeanDefinition(rootQualifier, PdfOpener::class, null, UpdateMonthlyAmountDefinitions(0), Kind.Factory, emptyList())),
                )

                // MelreRoStringProvider is keyed under PriceCapStrings, and the next block keys
                // PriceStringProvider under PriceStrings. The two pricing entries therefore have
                // distinct keys.
                val melreRoFactory = e_2.b(
                    BeanDefinition(rootQualifier, MelreRoStringProvider::class, null, KoinFactoryDefinitions(0), Kind.Factory, emptyList()),
                    moduleDefinition,
                )
                val melreRoType = PriceCapStrings::class
                melreRoFactory.beanDefinition.secondaryTypes = melreRoFactory.beanDefinition.secondaryTypes + melreRoType
                val melreRoMapping = z_2.d(melreRoType, melreRoFactory.beanDefinition.qualifier, melreRoFactory.beanDefinition.scopeQualifier)
                moduleDefinition.mappings[melreRoMapping] = melreRoFactory

                val priceFactory = e_2.b(
                    BeanDefinition(rootQualifier, PriceStringProvider::class, null, AuthDefinitions(0), Kind.Factory, emptyList()),
                    moduleDefinition,
                )
                val priceType = PriceStrings::class
                priceFactory.beanDefinition.secondaryTypes = priceFactory.beanDefinition.secondaryTypes + priceType
                val priceMapping = z_2.d(priceType, priceFactory.beanDefinition.qualifier, priceFactory.beanDefinition.scopeQualifier)
                moduleDefinition.mappings[priceMapping] = priceFactory

                // LoginNavigator is built from MiscDefinitions(0) and keyed under LoginActions.
                val loginNavigatorFactory = e_2.b(
                    BeanDefinition(rootQualifier, LoginNavigator::class, null, MiscDefinitions(0), Kind.Factory, emptyList()),
                    moduleDefinition,
                )
                val loginNavigatorType = LoginActions::class
                loginNavigatorFactory.beanDefinition.secondaryTypes = loginNavigatorFactory.beanDefinition.secondaryTypes + loginNavigatorType
                val loginNavigatorMapping = z_2.d(loginNavigatorType, loginNavigatorFactory.beanDefinition.qualifier, loginNavigatorFactory.beanDefinition.scopeQualifier)
                moduleDefinition.mappings[loginNavigatorMapping] = loginNavigatorFactory

                val webViewClientFactory = e_2.b(
                    BeanDefinition(rootQualifier, AuthWebViewClient::class, null, EnergyDefinitions3(0), Kind.Factory, emptyList()),
                    moduleDefinition,
                )
                // The secondary type here is the platform WebViewClient class, so this entry's key
                // is built from WebViewClient rather than from AuthWebViewClient.
                val webViewClientType = WebViewClient::class
                webViewClientFactory.beanDefinition.secondaryTypes = webViewClientFactory.beanDefinition.secondaryTypes + webViewClientType
                val webViewClientMapping = z_2.d(webViewClientType, webViewClientFactory.beanDefinition.qualifier, webViewClientFactory.beanDefinition.scopeQualifier)
                moduleDefinition.mappings[webViewClientMapping] = webViewClientFactory

                // TvCardRecordingTexts is built from AccountDefinitions(0), which is distinct from
                // the AccountDefinition(0) used for the logged-in state singleton. Its key is
                // ContractView.
                val tvCardFactory = e_2.b(
                    BeanDefinition(rootQualifier, TvCardRecordingTexts::class, null, AccountDefinitions(0), Kind.Factory, emptyList()),
                    moduleDefinition,
                )
                val tvCardType = ContractView::class
                tvCardFactory.beanDefinition.secondaryTypes = tvCardFactory.beanDefinition.secondaryTypes + tvCardType
                val tvCardMapping = z_2.d(tvCardType, tvCardFactory.beanDefinition.qualifier, tvCardFactory.beanDefinition.scopeQualifier)
                moduleDefinition.mappings[tvCardMapping] = tvCardFactory

                // NotificationSynchronizer is the fourth definition registered through
                // indexPrimaryType, so it has no mapping written here.
                moduleDefinition.indexPrimaryType(
                    a_2(BeanDefinition(rootQualifier, NotificationSynchronizer::class, null, DashboardDefinitions3(0), Kind.Factory, emptyList())),
                )

                val notificationPermissionFactory = e_2.b(
                    BeanDefinition(rootQualifier, NotificationPermissionProvider::class, null, MobileSimCardDefinition(0), Kind.Factory, emptyList()),
                    moduleDefinition,
                )
                // NotificationPermissionProvider is built from MobileSimCardDefinition(0) and
                // keyed under PermissionChecker.
                val notificationPermissionType = PermissionChecker::class
                notificationPermissionFactory.beanDefinition.secondaryTypes = notificationPermissionFactory.beanDefinition.secondaryTypes + notificationPermissionType
                val notificationPermissionMapping = z_2.d(notificationPermissionType, notificationPermissionFactory.beanDefinition.qualifier, notificationPermissionFactory.beanDefinition.scopeQualifier)
                moduleDefinition.mappings[notificationPermissionMapping] = notificationPermissionFactory

                val sessionFactory = e_2.b(
                    BeanDefinition(rootQualifier, SessionManager::class, null, SessionDefinitions(0), Kind.Factory, emptyList()),
                    moduleDefinition,
                )
                // SessionManager is keyed under SessionCallbacks. Being Factory kind, it is
                // registered without any createdAtStart handling.
                val sessionType = SessionCallbacks::class
                sessionFactory.beanDefinition.secondaryTypes = sessionFactory.beanDefinition.secondaryTypes + sessionType
                val sessionMapping = z_2.d(sessionType, sessionFactory.beanDefinition.qualifier, sessionFactory.beanDefinition.scopeQualifier)
                moduleDefinition.mappings[sessionMapping] = sessionFactory

                val contactInfoFactory = e_2.b(
                    BeanDefinition(rootQualifier, ContactInfoProvider::class, null, SupportContactDefinitions(0), Kind.Factory, emptyList()),
                    moduleDefinition,
                )
                // ContactInfoProvider is keyed under ContactInfoSource, built from
                // SupportContactDefinitions(0). This is the last block that writes to mappings
                // directly.
                val contactInfoType = ContactInfoSource::class
                contactInfoFactory.beanDefinition.secondaryTypes = contactInfoFactory.beanDefinition.secondaryTypes + contactInfoType
                val contactInfoMapping = z_2.d(contactInfoType, contactInfoFactory.beanDefinition.qualifier, contactInfoFactory.beanDefinition.scopeQualifier)
                moduleDefinition.mappings[contactInfoMapping] = contactInfoFactory

                // BankSelectionViewModel is the fifth and final definition passed through
                // indexPrimaryType. Nothing follows it in this branch, so registration ends
                // without a mapping for it.
                moduleDefinition.indexPrimaryType(
                    a_2(BeanDefinition(rootQualifier, BankSelectionViewModel::class, null, RenewalOfferBottomSheets(0), Kind.Factory, emptyList())),
                )
            }
        }
    }
}
