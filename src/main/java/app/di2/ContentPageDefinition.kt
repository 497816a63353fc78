/*
 * Supplies Koin with a new DefaultFetchContentPage on each call, built on the ContentRepository
 * resolved from the scope, which must already be registered.
 */
package app.di2

import com.jalsanix.generic.content.core.data.ContentRepository
import com.jalsanix.generic.content.core.domain.DefaultFetchContentPage
import modules.ContentModule
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ContentPageDefinition(
    val moduleInstance: ContentModule
) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        DefaultFetchContentPage(scope.get<ContentRepository>())
}
