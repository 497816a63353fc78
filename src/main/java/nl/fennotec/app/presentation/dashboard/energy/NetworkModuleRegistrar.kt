/*
 * The variant field picks the behaviour: variant 0 returns an energy usage's electricity
 * consumption, and any other variant registers two definitions in a Koin module and returns Unit.
 * Registration makes a root-scoped singleton for the t_2 class under the "regularClient" qualifier
 * and a root-scoped factory for ProviderClient. Each bean gets its own class added to its
 * secondary types and is stored in the module's mappings. The input is cast with as, so it must
 * match the variant.
 */
package nl.fennotec.app.presentation.dashboard.energy

import androidx.compose.foundation.text.z_2
import androidx.datastore.preferences.protobuf.e_2
import com.jalsanix.utility.bouncer.scenario.versioncheck.InstanceFactories
import gx.Module
import ix.Qualifier
import jx.QualifierDefaults
import kotlin.reflect.KClass
import lm.ModuleInstance
import app.di2.NetworkModules
import app.di2.OkHttpClientDefinition
import app.di2.ProviderClientDefinition
import oi.Action1
import okhttp3.t_2
import om.ProviderClient
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import energyusage.EnergyUsage

// Variant 0 selects a value from an energy usage; any other variant declares the network module.
class NetworkModuleRegistrar(@JvmField val variant: Int) : Action1<Any?, Any?> {
    override fun invoke(
        input: Any?,
    ): Any? {
        // Every variant other than 0, including negative ones, takes the registration branch.
        when (variant) {
            0 -> {
                // A null input, or one of another type, makes this cast throw.
                val usage = input as EnergyUsage
                return usage.electricityConsumption
            }
            else -> {
                val module = input as Module
                val networkModule = NetworkModules.module
                // Both definitions built below share this one ModuleInstance.
                val instance = ModuleInstance()
                val regularClient = Qualifier("regularClient")
                val clientDefinition = OkHttpClientDefinition(1, instance)
                val rootQualifier = QualifierDefaults.rootScopeQualifier
                val singleKind = Kind.Singleton
                val noSecondaryTypes = emptyList<KClass<*>>()

                // Singleton client under the "regularClient" qualifier, also bound to its own type
                val factory: SingleInstanceFactory<*> = InstanceFactories.singleFactory(
                    BeanDefinition(rootQualifier, t_2::class, regularClient, clientDefinition, singleKind, noSecondaryTypes),
                    module,
                )
                // Only the singleton goes through this check; the provider factory below is never
                // passed to prepareForCreationAtStart.
                if (module.createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                val clientClass = t_2::class
                val clientBean = factory.beanDefinition
                // Appending keeps any existing secondary types; starting from the empty list, the
                // result holds only t_2.
                clientBean.secondaryTypes = clientBean.secondaryTypes + clientClass
                val clientKeyBean = factory.beanDefinition
                // The key combines the class, the "regularClient" qualifier and the root scope
                // qualifier.
                val clientMapping = z_2.d(clientClass, clientKeyBean.qualifier, clientKeyBean.scopeQualifier)
                // A put under an equal key replaces the earlier factory, so the last registration
                // is the one kept.
                module.mappings.put(clientMapping, factory)

                // Factory for the provider client, also bound to its own type
                val providerDefinition = ProviderClientDefinition(1, instance)
                val factoryKind = Kind.Factory
                val providerFactory: FactoryInstanceFactory<*> = e_2.b(
                    BeanDefinition(rootQualifier, ProviderClient::class, null, providerDefinition, factoryKind, noSecondaryTypes),
                    module,
                )
                val providerClass = ProviderClient::class
                val providerBean = providerFactory.beanDefinition
                providerBean.secondaryTypes = providerBean.secondaryTypes + providerClass
                val providerKeyBean = providerFactory.beanDefinition
                // The provider was defined without a qualifier, so its key is built with a null
                // qualifier.
                val providerMapping = z_2.d(providerClass, providerKeyBean.qualifier, providerKeyBean.scopeQualifier)
                module.mappings.put(providerMapping, providerFactory)
                // The registration branch has no value to return, so it returns Unit.
                return Unit
            }
        }
    }
}
