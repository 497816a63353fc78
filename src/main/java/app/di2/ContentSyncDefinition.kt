/*
 * Supplies a DefaultSynchronizeContent built around the ContentRepository returned by the scope
 * call, and never reads the injection parameters p.
 */
package app.di2

import com.jalsanix.generic.content.core.data.ContentRepository
import com.jalsanix.generic.content.core.domain.DefaultSynchronizeContent
import modules.ContentModule
import org.koin.core.scope.Scope
import parameters.InjectedParameters as InjectionParameters

class ContentSyncDefinition(val moduleInstance: ContentModule) :
    (Scope, InjectionParameters) -> Any {

    override fun invoke(s: Scope, p: InjectionParameters): Any {
        val repository: ContentRepository = s.a(null, ContentRepository::class, null)
        return DefaultSynchronizeContent(repository)
    }
}
