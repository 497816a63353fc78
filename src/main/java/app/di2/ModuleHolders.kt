/*
 * Points holder objects at three shared Koin modules of package di: the presentation, domain and
 * core modules.
 */
package app.di2

import org.koin.core.module.Module

// The holders by which the definition files of app/di2 name the Koin module that their definitions
// belong to; each hands on to the module of package di that gathers that kind of definitions.

/** The view models and what only screens use. */
object PresentationModule {
    /**
     * A getter rather than a stored value, so each access reads di.presentationModule afresh and
     * nothing is captured when the object is initialised.
     */
    val module: Module get() = di.presentationModule
}

/** The use cases. */
object DomainModule {
    val module: Module get() = di.domainModule
}

/** The view models' module, under the names the view model definitions read it by. */
object ViewModelQualifiers {
    /**
     * module, qualifier and appModule all return the same presentation module.
     */
    val module: Module get() = di.presentationModule
    val qualifier: Module get() = module
    val appModule: Module get() = module
}

/** The use cases' and mappers' module, under the names the factory definitions read it by. */
object FactoryQualifiers {
    /**
     * All three names return the same domain module.
     */
    val module: Module get() = di.domainModule
    val qualifier: Module get() = module
    val appModule: Module get() = module
}

/** The repositories', APIs' and network's module. */
object EnergyQualifiers {
    /**
     * Both names return the core module.
     */
    val module: Module get() = di.coreModule
    val qualifier: Module get() = module
}

/** The module of the use cases (account, contact person, products). */
object AppModule {
    val appModule: Module get() = di.domainModule
}

/** The module of what screens use (mappers, chart builders, view models). */
object AppModule2 {
    /**
     * The same property name means different modules here: AppModule.appModule is the domain
     * module, while AppModule2.appModule is the presentation module.
     */
    val appModule: Module get() = di.presentationModule
}
