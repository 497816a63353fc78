/*
 * Builds one of three objects by kind, each from a single dependency resolved in the scope. Kinds
 * 0 and 1 are exact matches, and every other value, such as 7 or -1, builds AllInOneScreen.
 */
package app.di2

import com.jalsanix.generic.content.core.data.ContentRepository
import analytics.ConfigRepository
import deeplink.DeeplinkGateway
import nl.fennotec.app.data.product.allinone.AllInOneImagesRepository
import nl.fennotec.app.domain.product.deeplink.DeeplinkProductRouter
import nl.fennotec.app.presentation.dashboard.allinone.AllInOneScreen
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin factory definitions, the created type is chosen by kind.
class AllInOneDefinitions(
    val kind: Int
) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Nothing is cached here, so each invoke constructs a fresh object.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (kind) {
        0 -> AllInOneImagesRepository(scope.get<ContentRepository>())
        1 -> DeeplinkProductRouter(scope.get<DeeplinkGateway>())
        else -> AllInOneScreen(scope.get<ConfigRepository>())
    }
}
