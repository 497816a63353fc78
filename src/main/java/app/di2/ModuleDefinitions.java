/*
 * Builds one Koin module at class initialization from a new CacheModule.
 */
package app.di2;

import app.koin.Module;

public final class ModuleDefinitions {
    public static final Module moduleDefinition = androidx.compose.foundation.i_2.h(new CacheModule());
}
