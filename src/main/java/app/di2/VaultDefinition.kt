/*
 * Returns a Contentful Vault bound to the BTContentfulSpace space class. It uses the Android
 * Context resolved from the Koin scope, so a Context definition must exist there. The injected
 * parameters play no part in building it.
 */
package app.di2

import android.content.Context
import com.contentful.vault.Vault
import contentful.ContentfulModule
import functions.Function2
import nl.fennotec.app.data.contentful.BTContentfulSpace
import org.koin.core.scope.Scope
import parameters.InjectedParameters

class VaultDefinition(
    val moduleInstance: ContentfulModule,
) : Function2<Scope, InjectedParameters, Any> {
    override fun invoke(scope: Scope, params: InjectedParameters): Any {
        val context: Context = scope.get(Context::class, null, null)
        return Vault.with(context, BTContentfulSpace::class.java)
    }
}
