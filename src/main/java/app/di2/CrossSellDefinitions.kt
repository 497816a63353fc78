/*
 * Registers Koin definitions for the cross-sell updater and the all-in-one VoIP and TV package
 * screens. Every entry is a factory, so each lookup builds a new object and none is shared between
 * callers.
 */
package app.di2

import app.crosssell.SyncStatusRepository
import nl.fennotec.app.domain.crosssell.CrossSellUpdater
import nl.fennotec.app.presentation.dashboard.allinone.tv.packages.TvPackagesAllInOneEmpty
import nl.fennotec.app.presentation.dashboard.allinone.voip.packages.VoipPackagesAllInOneScreen
import org.koin.dsl.module

// ============================================================================
// Cross-sell / all-in-one definitions
// ============================================================================

val providerGraphQLModuleCrossSell = module {
    // The updater is built around whatever SyncStatusRepository the container holds, so a loaded
    // module must define that repository or resolution fails.
    factory<CrossSellUpdater> { CrossSellUpdater(get<SyncStatusRepository>()) }
}

val appModuleCrossSell = module {
    factory<VoipPackagesAllInOneScreen> {
            VoipPackagesAllInOneScreen(
                get(),
            )
        }
    factory<TvPackagesAllInOneEmpty> {
            TvPackagesAllInOneEmpty()
        }
}
