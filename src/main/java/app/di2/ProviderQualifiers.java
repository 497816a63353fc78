/*
 * Holds one Koin module, built at class initialization from a KoinModuleConfigurator with argument
 * 2.
 */
package app.di2;

import app.koin.Module;
import nl.fennotec.app.taldezo.banner.KoinModuleConfigurator;

public final class ProviderQualifiers {
    public static final Module bannerMessageState = androidx.compose.foundation.i_2.h(new KoinModuleConfigurator(2));

}
