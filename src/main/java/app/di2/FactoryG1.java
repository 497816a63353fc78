/*
 * Produces a KeyedCache for a Koin scope. Each call resolves a ClearableRegistry from the module
 * fixed at construction plus the scope and parameters, then returns a new cache wrapping it.
 */
package app.di2;

import app.cache.ClearableRegistry;
import app.cache.KeyedCache;
import app.functions.Function2;
import app.modules.AppModule;
import app.parameters.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class FactoryG1 implements Function2 {
    public final AppModule module;

    public FactoryG1(AppModule module) {
        this.module = module;
    }

    @Override
    public final Object invoke(Object scopeInstance, Object parameters) {
        // Both arguments arrive as Object through Function2, so a wrong runtime type throws
        // ClassCastException here before the lookup.
        final Scope scope = (Scope) scopeInstance;
        final DefinitionParameters params = (DefinitionParameters) parameters;
        // Looks up the ClearableRegistry for this single definition.
        final ClearableRegistry clearableRegistry = (ClearableRegistry) androidx.appcompat.widget.g0_2.b("$moduleInstance", module,
                "$this$single", scope, "it", params, ClearableRegistry.class, null, null);
        return new KeyedCache<>(clearableRegistry);
    }
}
