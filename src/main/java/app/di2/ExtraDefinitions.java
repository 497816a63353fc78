/*
 * Builds one Koin module at class initialization from a ModuleInitializer with argument 1.
 */
package app.di2;

import app.di3.ModuleInitializer;
import app.koin.Module;

public final class ExtraDefinitions {
    public static final Module defaultDefinition = androidx.compose.foundation.i_2.h(new ModuleInitializer(1));
}
