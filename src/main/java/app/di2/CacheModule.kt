/*
 * Registers 21 singleton cache definitions into the module passed to invoke, as a chain in which
 * each definition takes its qualifier from the step before it. invoke gathers the shared inputs
 * (one CacheRegistry value, the scope, Kind.Singleton, an empty secondary-type list and the
 * module.a flag) and hands them to registerCaches. Each step wraps a definition object in a Koin
 * BeanDefinition, turns it into a factory with SingleFactories.create, and passes that factory to
 * module.c when the flag is true. It then adds the bean's own primary type to its secondary types
 * and builds a mapping from that type, the qualifier and the scope. The mapping, the factory and
 * the next cache's name go to g_2.b, whose result becomes the next bean's qualifier, and the last
 * factory is written straight into module.d.
 */
package app.di2

import androidx.compose.foundation.text.z_2
import androidx.compose.ui.graphics.vector.g_2
import cache.AtomicHolder
import cache.ClearableRegistry
import cache.KeyedCache
import com.jalsanix.utility.bouncer.scenario.versioncheck.SingleFactories
import gx.a_2
import ix.b_2
import kotlin.reflect.KClass
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import provider.InstanceProvider
import registry.CacheRegistry
import valuecache.ValueCache

/**
 * CacheModule is a function value over a_2, so it can be applied wherever such a function is
 * expected. It has no fields, so separate invoke calls share nothing through the instance.
 */
class CacheModule : (a_2) -> Unit {
    /**
     * Every input is computed once, before registerCaches runs, so all 21 definitions in a call
     * get the same registry, scope, kind, list and flag.
     */
    override fun invoke(module: a_2) {
        // One CacheRegistry instance is created per invoke call and passed to every definition
        // object, so all caches registered in one call hold the same instance. A second invoke
        // call makes a new, separate one.
        val cacheRegistryQualifier = CacheRegistry()
        val cacheScope = jx.b_2.c
        // Each bean uses this single kind, so all 21 caches are declared as Koin singletons. None
        // is registered as a factory or scoped kind.
        val factoryKind = Kind.Singleton
        // Passed unchanged to all 21 BeanDefinitions. Each step assigns secondaryTypes a new list
        // built with +, so this shared empty list is never altered and stays empty for the beans
        // that follow.
        val emptySecondaryTypes = emptyList<KClass<*>>()
        // Read once and reused for every step, so either all 21 factories go through module.c or
        // none do. Nothing is decided per cache.
        val createdAtAppStopped = module.a

        registerCaches(
            module,
            cacheRegistryQualifier,
            cacheScope,
            factoryKind,
            emptySecondaryTypes,
            createdAtAppStopped
        )
    }

    // Each step stores the mapping of the previous factory and yields the qualifier of the next definition.
    private fun registerCaches(
        module: a_2,
        cacheRegistryQualifier: CacheRegistry,
        cacheScope: b_2,
        factoryKind: Kind,
        emptySecondaryTypes: List<KClass<*>>,
        createdAtAppStopped: Boolean
    ) {
        val instanceDefinition0 = InstanceProvider(1, cacheRegistryQualifier)
        // The first bean is registered under ClearableRegistry with a null qualifier, since no
        // earlier step exists to supply one. Arguments follow Koin's BeanDefinition order: scope
        // qualifier, primary type, qualifier, definition, kind, secondary types.
        val beanDefinition0 = BeanDefinition(
            cacheScope,
            ClearableRegistry::class,
            null,
            instanceDefinition0,
            factoryKind,
            emptySecondaryTypes
        )
        // Later edits in this step go through key0.beanDefinition, the definition held by the
        // returned factory, rather than through the local beanDefinition0.
        val key0 = SingleFactories.create(beanDefinition0, module)
        // The flag only decides whether module.c is called. With false, the factory is still
        // created, given its secondary type and mapped like the others.
        if (createdAtAppStopped) {
            module.c(key0)
        }
        val secondaryType0 = ClearableRegistry::class
        // The bound type is the bean's own primary type. Starting from the empty list, [] +
        // ClearableRegistry::class gives [ClearableRegistry::class], a new list, so the shared
        // emptySecondaryTypes is untouched.
        key0.beanDefinition.secondaryTypes = key0.beanDefinition.secondaryTypes + secondaryType0
        // The mapping combines the just-bound type with the qualifier and scope qualifier read
        // back from the factory's definition. It must be built after that definition is final for
        // this step.
        val mapping0 = z_2.d(
            secondaryType0,
            key0.beanDefinition.qualifier,
            key0.beanDefinition.scopeQualifier
        )
        // The string names the cache registered in the next step, not this one.
        // "contactPersonValueCache" is passed with key0, but the result becomes the qualifier of
        // the ContactPersonValueCacheDefinition bean. Inserting or removing a cache means changing
        // the name in the preceding call and the qualifier argument of the following bean
        // together.
        val instanceQualifier0 = g_2.b(module.d, mapping0, key0, "contactPersonValueCache")

        val instanceDefinition1 = ContactPersonValueCacheDefinition(cacheRegistryQualifier)
        // This bean and the next both have primary type ValueCache, so only their qualifiers,
        // built from "contactPersonValueCache" and "crossSellOffersValueCache", tell them apart.
        // Giving both the same name would register two definitions for one type and qualifier.
        val beanDefinition1 = BeanDefinition(
            cacheScope,
            ValueCache::class,
            instanceQualifier0,
            instanceDefinition1,
            factoryKind,
            emptySecondaryTypes
        )
        val key1 = SingleFactories.create(beanDefinition1, module)
        if (createdAtAppStopped) {
            module.c(key1)
        }
        val secondaryType1 = ValueCache::class
        key1.beanDefinition.secondaryTypes = key1.beanDefinition.secondaryTypes + secondaryType1
        val mapping1 = z_2.d(
            secondaryType1,
            key1.beanDefinition.qualifier,
            key1.beanDefinition.scopeQualifier
        )
        // The pattern repeats: "crossSellOffersValueCache" travels with key1 and qualifies the
        // CrossSellOffersValueCacheDefinition bean built next.
        val instanceQualifier1 = g_2.b(module.d, mapping1, key1, "crossSellOffersValueCache")

        val instanceDefinition2 = CrossSellOffersValueCacheDefinition(cacheRegistryQualifier)
        val beanDefinition2 = BeanDefinition(
            cacheScope,
            ValueCache::class,
            instanceQualifier1,
            instanceDefinition2,
            factoryKind,
            emptySecondaryTypes
        )
        val key2 = SingleFactories.create(beanDefinition2, module)
        if (createdAtAppStopped) {
            module.c(key2)
        }
        val secondaryType2 = ValueCache::class
        key2.beanDefinition.secondaryTypes = key2.beanDefinition.secondaryTypes + secondaryType2
        val mapping2 = z_2.d(
            secondaryType2,
            key2.beanDefinition.qualifier,
            key2.beanDefinition.scopeQualifier
        )
        val instanceQualifier2 = g_2.b(module.d, mapping2, key2, "allInOneDashboardDetailsCache")

        // From here the primary type is KeyedCache. 16 of the 21 beans use it, so among them the
        // names passed to g_2.b are the only difference between their qualifiers, and each name
        // must be unique.
        val instanceDefinition3 = AllInOneDashboardDetailsCacheDefinition(cacheRegistryQualifier)
        val beanDefinition3 = BeanDefinition(
            cacheScope,
            KeyedCache::class,
            instanceQualifier2,
            instanceDefinition3,
            factoryKind,
            emptySecondaryTypes
        )
        val key3 = SingleFactories.create(beanDefinition3, module)
        if (createdAtAppStopped) {
            module.c(key3)
        }
        // In every step the bound secondary type repeats that step's primary type. Changing a
        // bean's type in its BeanDefinition means changing it here too, or the mapping would use a
        // different type from the one registered.
        val secondaryType3 = KeyedCache::class
        key3.beanDefinition.secondaryTypes = key3.beanDefinition.secondaryTypes + secondaryType3
        val mapping3 = z_2.d(
            secondaryType3,
            key3.beanDefinition.qualifier,
            key3.beanDefinition.scopeQualifier
        )
        val instanceQualifier3 = g_2.b(module.d, mapping3, key3, "allInOneVoipSubscriptionDetailsCache")

        val instanceDefinition4 = AllInOneVoipSubscriptionDetailsCacheDefinition(cacheRegistryQualifier)
        val beanDefinition4 = BeanDefinition(
            cacheScope,
            KeyedCache::class,
            instanceQualifier3,
            instanceDefinition4,
            factoryKind,
            emptySecondaryTypes
        )
        val key4 = SingleFactories.create(beanDefinition4, module)
        if (createdAtAppStopped) {
            module.c(key4)
        }
        val secondaryType4 = KeyedCache::class
        key4.beanDefinition.secondaryTypes = key4.beanDefinition.secondaryTypes + secondaryType4
        val mapping4 = z_2.d(
            secondaryType4,
            key4.beanDefinition.qualifier,
            key4.beanDefinition.scopeQualifier
        )
        val instanceQualifier4 = g_2.b(module.d, mapping4, key4, "allInOneTvSubscriptionDetailsCache")

        val instanceDefinition5 = AllInOneTvSubscriptionDetailsCacheDefinition(cacheRegistryQualifier)
        val beanDefinition5 = BeanDefinition(
            cacheScope,
            KeyedCache::class,
            instanceQualifier4,
            instanceDefinition5,
            factoryKind,
            emptySecondaryTypes
        )
        val key5 = SingleFactories.create(beanDefinition5, module)
        if (createdAtAppStopped) {
            module.c(key5)
        }
        val secondaryType5 = KeyedCache::class
        key5.beanDefinition.secondaryTypes = key5.beanDefinition.secondaryTypes + secondaryType5
        val mapping5 = z_2.d(
            secondaryType5,
            key5.beanDefinition.qualifier,
            key5.beanDefinition.scopeQualifier
        )
        val instanceQualifier5 = g_2.b(module.d, mapping5, key5, "energyUsageCostsCache")

        val instanceDefinition6 = EnergyUsageCostsCacheDefinition(cacheRegistryQualifier)
        val beanDefinition6 = BeanDefinition(
            cacheScope,
            KeyedCache::class,
            instanceQualifier5,
            instanceDefinition6,
            factoryKind,
            emptySecondaryTypes
        )
        val key6 = SingleFactories.create(beanDefinition6, module)
        if (createdAtAppStopped) {
            module.c(key6)
        }
        val secondaryType6 = KeyedCache::class
        key6.beanDefinition.secondaryTypes = key6.beanDefinition.secondaryTypes + secondaryType6
        val mapping6 = z_2.d(
            secondaryType6,
            key6.beanDefinition.qualifier,
            key6.beanDefinition.scopeQualifier
        )
        val instanceQualifier6 = g_2.b(module.d, mapping6, key6, "energyUsageCache")

        val instanceDefinition7 = EnergyUsageCacheDefinition(cacheRegistryQualifier)
        val beanDefinition7 = BeanDefinition(
            cacheScope,
            KeyedCache::class,
            instanceQualifier6,
            instanceDefinition7,
            factoryKind,
            emptySecondaryTypes
        )
        val key7 = SingleFactories.create(beanDefinition7, module)
        if (createdAtAppStopped) {
            module.c(key7)
        }
        val secondaryType7 = KeyedCache::class
        key7.beanDefinition.secondaryTypes = key7.beanDefinition.secondaryTypes + secondaryType7
        val mapping7 = z_2.d(
            secondaryType7,
            key7.beanDefinition.qualifier,
            key7.beanDefinition.scopeQualifier
        )
        val instanceQualifier7 = g_2.b(module.d, mapping7, key7, "energyMonthlyUsageCache")

        val instanceDefinition8 = EnergyMonthlyUsageCacheDefinition(cacheRegistryQualifier)
        val beanDefinition8 = BeanDefinition(
            cacheScope,
            KeyedCache::class,
            instanceQualifier7,
            instanceDefinition8,
            factoryKind,
            emptySecondaryTypes
        )
        val key8 = SingleFactories.create(beanDefinition8, module)
        if (createdAtAppStopped) {
            module.c(key8)
        }
        val secondaryType8 = KeyedCache::class
        key8.beanDefinition.secondaryTypes = key8.beanDefinition.secondaryTypes + secondaryType8
        val mapping8 = z_2.d(
            secondaryType8,
            key8.beanDefinition.qualifier,
            key8.beanDefinition.scopeQualifier
        )
        val instanceQualifier8 = g_2.b(module.d, mapping8, key8, "energyMelreRoCache")

        val instanceDefinition9 = EnergyMelreRoCacheDefinition(cacheRegistryQualifier)
        val beanDefinition9 = BeanDefinition(
            cacheScope,
            KeyedCache::class,
            instanceQualifier8,
            instanceDefinition9,
            factoryKind,
            emptySecondaryTypes
        )
        val key9 = SingleFactories.create(beanDefinition9, module)
        if (createdAtAppStopped) {
            module.c(key9)
        }
        val secondaryType9 = KeyedCache::class
        key9.beanDefinition.secondaryTypes = key9.beanDefinition.secondaryTypes + secondaryType9
        val mapping9 = z_2.d(
            secondaryType9,
            key9.beanDefinition.qualifier,
            key9.beanDefinition.scopeQualifier
        )
        val instanceQualifier9 = g_2.b(module.d, mapping9, key9, "energyComparisonCache")

        val instanceDefinition10 = EnergyComparisonCacheDefinition(cacheRegistryQualifier)
        val beanDefinition10 = BeanDefinition(
            cacheScope,
            KeyedCache::class,
            instanceQualifier9,
            instanceDefinition10,
            factoryKind,
            emptySecondaryTypes
        )
        val key10 = SingleFactories.create(beanDefinition10, module)
        if (createdAtAppStopped) {
            module.c(key10)
        }
        val secondaryType10 = KeyedCache::class
        key10.beanDefinition.secondaryTypes = key10.beanDefinition.secondaryTypes + secondaryType10
        val mapping10 = z_2.d(
            secondaryType10,
            key10.beanDefinition.qualifier,
            key10.beanDefinition.scopeQualifier
        )
        val instanceQualifier10 = g_2.b(module.d, mapping10, key10, "energyMetaDataCache")

        val instanceDefinition11 = EnergyMetaDataCacheDefinition(cacheRegistryQualifier)
        val beanDefinition11 = BeanDefinition(
            cacheScope,
            KeyedCache::class,
            instanceQualifier10,
            instanceDefinition11,
            factoryKind,
            emptySecondaryTypes
        )
        val key11 = SingleFactories.create(beanDefinition11, module)
        if (createdAtAppStopped) {
            module.c(key11)
        }
        val secondaryType11 = KeyedCache::class
        key11.beanDefinition.secondaryTypes = key11.beanDefinition.secondaryTypes + secondaryType11
        val mapping11 = z_2.d(
            secondaryType11,
            key11.beanDefinition.qualifier,
            key11.beanDefinition.scopeQualifier
        )
        val instanceQualifier11 = g_2.b(module.d, mapping11, key11, "forecastsCache")

        // ForecastsCacheDefinition is registered as AtomicHolder, unlike its KeyedCache
        // neighbours. Its bound type and mapping below use AtomicHolder as well.
        val instanceDefinition12 = ForecastsCacheDefinition(cacheRegistryQualifier)
        val beanDefinition12 = BeanDefinition(
            cacheScope,
            AtomicHolder::class,
            instanceQualifier11,
            instanceDefinition12,
            factoryKind,
            emptySecondaryTypes
        )
        val key12 = SingleFactories.create(beanDefinition12, module)
        if (createdAtAppStopped) {
            module.c(key12)
        }
        val secondaryType12 = AtomicHolder::class
        key12.beanDefinition.secondaryTypes = key12.beanDefinition.secondaryTypes + secondaryType12
        val mapping12 = z_2.d(
            secondaryType12,
            key12.beanDefinition.qualifier,
            key12.beanDefinition.scopeQualifier
        )
        // Although this step registers an AtomicHolder, the name passed here qualifies the next
        // bean, which is a KeyedCache. The chain of qualifiers does not depend on the types
        // involved.
        val instanceQualifier12 = g_2.b(module.d, mapping12, key12, "energyTopicalEnergyTariffsCache")

        // This step is back to KeyedCache. Its qualifier comes from
        // "energyTopicalEnergyTariffsCache", which was passed with the forecasts factory.
        val instanceDefinition13 = EnergyTopicalEnergyTariffsCacheDefinition(cacheRegistryQualifier)
        val beanDefinition13 = BeanDefinition(
            cacheScope,
            KeyedCache::class,
            instanceQualifier12,
            instanceDefinition13,
            factoryKind,
            emptySecondaryTypes
        )
        val key13 = SingleFactories.create(beanDefinition13, module)
        if (createdAtAppStopped) {
            module.c(key13)
        }
        val secondaryType13 = KeyedCache::class
        key13.beanDefinition.secondaryTypes = key13.beanDefinition.secondaryTypes + secondaryType13
        val mapping13 = z_2.d(
            secondaryType13,
            key13.beanDefinition.qualifier,
            key13.beanDefinition.scopeQualifier
        )
        val instanceQualifier13 = g_2.b(module.d, mapping13, key13, "energyTariffsDetailsCache")

        val instanceDefinition14 = EnergyTariffsDetailsCacheDefinition(cacheRegistryQualifier)
        val beanDefinition14 = BeanDefinition(
            cacheScope,
            KeyedCache::class,
            instanceQualifier13,
            instanceDefinition14,
            factoryKind,
            emptySecondaryTypes
        )
        val key14 = SingleFactories.create(beanDefinition14, module)
        if (createdAtAppStopped) {
            module.c(key14)
        }
        val secondaryType14 = KeyedCache::class
        key14.beanDefinition.secondaryTypes = key14.beanDefinition.secondaryTypes + secondaryType14
        val mapping14 = z_2.d(
            secondaryType14,
            key14.beanDefinition.qualifier,
            key14.beanDefinition.scopeQualifier
        )
        val instanceQualifier14 = g_2.b(module.d, mapping14, key14, "energyTopicalLanteRiaCache")

        val instanceDefinition15 = EnergyTopicalLanteRiaCacheDefinition(cacheRegistryQualifier)
        val beanDefinition15 = BeanDefinition(
            cacheScope,
            KeyedCache::class,
            instanceQualifier14,
            instanceDefinition15,
            factoryKind,
            emptySecondaryTypes
        )
        val key15 = SingleFactories.create(beanDefinition15, module)
        if (createdAtAppStopped) {
            module.c(key15)
        }
        val secondaryType15 = KeyedCache::class
        key15.beanDefinition.secondaryTypes = key15.beanDefinition.secondaryTypes + secondaryType15
        val mapping15 = z_2.d(
            secondaryType15,
            key15.beanDefinition.qualifier,
            key15.beanDefinition.scopeQualifier
        )
        val instanceQualifier15 = g_2.b(module.d, mapping15, key15, "energyAllLanteRiaCache")

        val instanceDefinition16 = EnergyAllLanteRiaCacheDefinition(cacheRegistryQualifier)
        val beanDefinition16 = BeanDefinition(
            cacheScope,
            KeyedCache::class,
            instanceQualifier15,
            instanceDefinition16,
            factoryKind,
            emptySecondaryTypes
        )
        val key16 = SingleFactories.create(beanDefinition16, module)
        if (createdAtAppStopped) {
            module.c(key16)
        }
        val secondaryType16 = KeyedCache::class
        key16.beanDefinition.secondaryTypes = key16.beanDefinition.secondaryTypes + secondaryType16
        val mapping16 = z_2.d(
            secondaryType16,
            key16.beanDefinition.qualifier,
            key16.beanDefinition.scopeQualifier
        )
        val instanceQualifier16 = g_2.b(module.d, mapping16, key16, "energyPeriodsCache")

        val instanceDefinition17 = EnergyPeriodsCacheDefinition(cacheRegistryQualifier)
        val beanDefinition17 = BeanDefinition(
            cacheScope,
            KeyedCache::class,
            instanceQualifier16,
            instanceDefinition17,
            factoryKind,
            emptySecondaryTypes
        )
        val key17 = SingleFactories.create(beanDefinition17, module)
        if (createdAtAppStopped) {
            module.c(key17)
        }
        val secondaryType17 = KeyedCache::class
        key17.beanDefinition.secondaryTypes = key17.beanDefinition.secondaryTypes + secondaryType17
        val mapping17 = z_2.d(
            secondaryType17,
            key17.beanDefinition.qualifier,
            key17.beanDefinition.scopeQualifier
        )
        // "paymentDetailsCache" qualifies PaymentDetailsCacheDefinition in the next step, the last
        // KeyedCache before the second AtomicHolder bean.
        val instanceQualifier17 = g_2.b(module.d, mapping17, key17, "paymentDetailsCache")

        val instanceDefinition18 = PaymentDetailsCacheDefinition(cacheRegistryQualifier)
        val beanDefinition18 = BeanDefinition(
            cacheScope,
            KeyedCache::class,
            instanceQualifier17,
            instanceDefinition18,
            factoryKind,
            emptySecondaryTypes
        )
        val key18 = SingleFactories.create(beanDefinition18, module)
        if (createdAtAppStopped) {
            module.c(key18)
        }
        val secondaryType18 = KeyedCache::class
        key18.beanDefinition.secondaryTypes = key18.beanDefinition.secondaryTypes + secondaryType18
        val mapping18 = z_2.d(
            secondaryType18,
            key18.beanDefinition.qualifier,
            key18.beanDefinition.scopeQualifier
        )
        // This name goes to TimelineCacheDefinition, which is registered below as AtomicHolder.
        // That makes it the second of the two beans of that type, after the forecasts one.
        val instanceQualifier18 = g_2.b(module.d, mapping18, key18, "timelineCache")

        val instanceDefinition19 = TimelineCacheDefinition(cacheRegistryQualifier)
        val beanDefinition19 = BeanDefinition(
            cacheScope,
            AtomicHolder::class,
            instanceQualifier18,
            instanceDefinition19,
            factoryKind,
            emptySecondaryTypes
        )
        val key19 = SingleFactories.create(beanDefinition19, module)
        if (createdAtAppStopped) {
            module.c(key19)
        }
        val secondaryType19 = AtomicHolder::class
        key19.beanDefinition.secondaryTypes = key19.beanDefinition.secondaryTypes + secondaryType19
        val mapping19 = z_2.d(
            secondaryType19,
            key19.beanDefinition.qualifier,
            key19.beanDefinition.scopeQualifier
        )
        // "memoryMobileDataStoreUsages" is the only name here that does not end in Cache. It
        // becomes the qualifier of the final bean, built from FlagKey.
        val instanceQualifier19 = g_2.b(module.d, mapping19, key19, "memoryMobileDataStoreUsages")

        // FlagKey is the definition object for the last KeyedCache bean. It takes the same shared
        // registry as the other 20 definitions.
        val instanceDefinition20 = FlagKey(cacheRegistryQualifier)
        val beanDefinition20 = BeanDefinition(
            cacheScope,
            KeyedCache::class,
            instanceQualifier19,
            instanceDefinition20,
            factoryKind,
            emptySecondaryTypes
        )
        val key20 = SingleFactories.create(beanDefinition20, module)
        if (createdAtAppStopped) {
            module.c(key20)
        }
        val secondaryType20 = KeyedCache::class
        key20.beanDefinition.secondaryTypes = key20.beanDefinition.secondaryTypes + secondaryType20
        val mapping20 = z_2.d(
            secondaryType20,
            key20.beanDefinition.qualifier,
            key20.beanDefinition.scopeQualifier
        )
        // The final step has no following cache and so no name. Instead of calling g_2.b, it
        // writes key20 into module.d under mapping20 directly, and no qualifier is produced.
        // Appending a cache after this one would mean replacing this line with a g_2.b call that
        // carries the new cache's name.
        module.d[mapping20] = key20
    }
}
